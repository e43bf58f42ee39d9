/*
 * Tests the shadow settings panel: its controls, how its toggle reflects the selection, and what
 * its buttons and colour chooser do to the selected shapes. Each test works on a fresh sheet.
 * select puts the given shapes into a new parent container and makes them the sheet's selection.
 * controls drops separators, so indexes 0 to 5 are the toggle, four nudge buttons and the colour
 * chooser.
 */
package com.tf.drawing.ui.dlg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.common.control.TFColorChooser;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.GroupShape;
import com.tf.drawing.ShadowProperties;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.SheetContext;
import com.tf.drawing.StyleContext;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ShadowSettingsPanelTest {

	private final SheetContext sheet = new SheetContext();
	private final ShadowSettingsPanel panel = new ShadowSettingsPanel(new StyleContext(sheet));

	/** The panel's components, separators left out. */
	private static List<Component> controls(ShadowSettingsPanel panel) {
		List<Component> controls = new ArrayList<>();
		for (Component c : panel.getComponents()) {
			if (!(c instanceof JToolBar.Separator)) {
				controls.add(c);
			}
		}
		return controls;
	}

	/**
	 * Indexes the controls without separators: 0 is the toggle, 1 to 4 are the nudges and 5 is the
	 * chooser.
	 */
	private AbstractButton button(int index) {
		return (AbstractButton) controls(panel).get(index);
	}

	private static DrawingShape shape(boolean shadowed) {
		DrawingShape shape = new DrawingShape();
		shape.getShadowProperties().setEnabled(shadowed);
		return shape;
	}

	/** Selects the shapes, each sitting in the returned container. */
	private ShapeContainer select(DrawingShape... shapes) {
		ShapeContainer parent = new ShapeContainer(0);
		for (DrawingShape s : shapes) {
			parent.add(s);
		}
		sheet.setSelection(parent, shapes);
		return parent;
	}

	@Test
	void buildsNamedControlsInOrderAndPaintsThem() throws Exception {
		assertEquals("Shadow Settings", panel.getName());
		List<Component> controls = controls(panel);
		assertEquals(6, controls.size());
		String[] names = { "Shadow On/Off", "Nudge Shadow Up", "Nudge Shadow Down", "Nudge Shadow Left", "Nudge Shadow Right" };
		for (int i = 0; i < names.length; i++) {
			Action action = ((AbstractButton) controls.get(i)).getAction();
			assertEquals(names[i], action.getValue(Action.NAME));
			assertEquals(names[i], action.getValue(Action.SHORT_DESCRIPTION));
		}
		assertTrue(controls.get(5) instanceof TFColorChooser);

		// The panel is shown in a frame so the screen check can see it painted; the frame is
		// disposed even if the check fails.
		JFrame frame = new JFrame();
		try {
			SwingUtilities.invokeAndWait(() -> {
				frame.add(panel);
				frame.pack();
				frame.setVisible(true);
			});
			assertFalse(FormatDialogTest.showsOnePlainColour(panel), "the panel shows one plain colour");
		} finally {
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}

	@Test
	void updateStateSelectsToggleOnlyWhenEveryShapeOfTheParentIsShadowed() {
		GroupShape group = new GroupShape();
		group.add(shape(true));
		DrawingShape first = shape(true);
		// Both selected items are shadowed, the group through its child, so the toggle is
		// selected.
		ShapeContainer parent = select(first, group);
		panel.updateState();
		assertTrue(button(0).isSelected());

		// The added shape is in the parent but not in the selection, and it still clears the
		// toggle.
		parent.add(shape(false));
		panel.updateState();
		assertFalse(button(0).isSelected());
	}

	@Test
	void updateStateLeavesToggleClearWithoutSheetSelectionOrEnabledToggle() {
		// A context with no sheet, an empty selection and a disabled toggle each leave the toggle
		// cleared, though it was set by hand just before.
		ShadowSettingsPanel noSheet = new ShadowSettingsPanel(new StyleContext(null));
		AbstractButton noSheetToggle = (AbstractButton) controls(noSheet).get(0);
		noSheetToggle.setSelected(true);
		noSheet.updateState();
		assertFalse(noSheetToggle.isSelected(), "no sheet");

		select();
		button(0).setSelected(true);
		panel.updateState();
		assertFalse(button(0).isSelected(), "empty selection");

		select(shape(true));
		button(0).setSelected(true);
		button(0).setEnabled(false);
		panel.updateState();
		assertFalse(button(0).isSelected(), "disabled toggle");
	}

	@Test
	void toggleSwitchesShadowsOfSelectedShapes() {
		DrawingShape on = shape(true);
		DrawingShape off = shape(false);
		GroupShape group = new GroupShape();
		group.add(off);
		select(on, group);

		// One click turns on both shadows, the one already on and the one inside a group; the next
		// click turns both off.
		button(0).doClick();
		assertTrue(on.getShadowProperties().isOn());
		assertTrue(off.getShadowProperties().isOn());

		button(0).doClick();
		assertFalse(on.getShadowProperties().isOn());
		assertFalse(off.getShadowProperties().isOn());
	}

	@Test
	void nudgesMoveShadowOffsetOnePointTheirWay() {
		// Expected change of x and y for buttons 1 to 4 in turn, up, down, left and right, from a
		// starting offset of 25400 on each axis.
		int[][] moves = { { 0, -12700 }, { 0, 12700 }, { -12700, 0 }, { 12700, 0 } };
		for (int i = 0; i < moves.length; i++) {
			// A new shadowed shape inside a group for each nudge, so each starts from the default
			// offset and the nudge must reach group children.
			DrawingShape shape = shape(true);
			GroupShape group = new GroupShape();
			group.add(shape);
			select(group);
			button(i + 1).doClick();
			ShadowProperties shadow = shape.getShadowProperties();
			assertEquals(25400 + moves[i][0], shadow.getOffsetX(), "x after button " + (i + 1));
			assertEquals(25400 + moves[i][1], shadow.getOffsetY(), "y after button " + (i + 1));
		}
	}

	@Test
	void pickingBlueSwatchMakesShadowsBlue() {
		DrawingShape shape = shape(true);
		select(shape);
		TFColorChooser chooser = (TFColorChooser) controls(panel).get(5);
		// Clicks the swatch whose background is pure blue.
		for (Component c : chooser.getComponents()) {
			if (Color.BLUE.equals(c.getBackground())) {
				((JButton) c).doClick();
			}
		}
		assertEquals(Color.BLUE, shape.getShadowProperties().getColor().toColor(shape));
	}

	@Test
	void buttonsChangeNoShapeWithoutSheetOrSelection() {
		// With no sheet, clicking must not throw.
		ShadowSettingsPanel noSheet = new ShadowSettingsPanel(new StyleContext(null));
		((AbstractButton) controls(noSheet).get(0)).doClick();
		((AbstractButton) controls(noSheet).get(4)).doClick();

		DrawingShape unselected = shape(false);
		// The parent holds the shape but the selection is empty, so the toggle and the right nudge
		// leave its shadow off and its offset at 25400.
		select().add(unselected);
		button(0).doClick();
		button(4).doClick();
		assertFalse(unselected.getShadowProperties().isOn());
		assertEquals(25400, unselected.getShadowProperties().getOffsetX());
	}
}
