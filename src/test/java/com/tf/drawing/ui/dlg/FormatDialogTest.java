/*
 * Drives a FormatDialog through its controls on the Swing event thread and reads back the fill and
 * line formats it collects. Each test gets a new dialog over a new sheet. Clicks, slider and
 * spinner changes run inside invokeAndWait, so the dialog's listeners have finished before the
 * assertions read its FILL_FORMAT and LINE_FORMAT properties. Helpers find buttons, lists and
 * labels by walking the component tree. showsOnePlainColour, which the shadow panel test also
 * uses, checks on a real screen that something besides a blank background was painted.
 */
package com.tf.drawing.ui.dlg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.drawing.ColorValue;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ExtShapeProperties;
import com.tf.drawing.FillProperties;
import com.tf.drawing.SheetContext;
import com.tf.drawing.StyleContext;
import com.tf.drawing.ui.ArrowSizeChooser;
import com.tf.drawing.ui.ArrowStyleChooser;
import com.tf.drawing.ui.LineStyleChooser;
import com.tf.drawing.ui.LineStyleUtil;
import com.tf.drawing.vml.model.StrokeData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SingleSelectionModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FormatDialogTest {

	private final SheetContext sheet = new SheetContext();
	private FormatDialog dialog;

	/**
	 * Builds the dialog on the event thread, as Swing expects; JUnit makes a new instance, and so
	 * a new sheet, for every test.
	 */
	@BeforeEach
	void open() throws Exception {
		SwingUtilities.invokeAndWait(() -> dialog = new FormatDialog(null, new StyleContext(sheet)));
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> dialog.dispose());
	}

	@Test
	void pickingRedFillsWithRed() throws Exception {
		SwingUtilities.invokeAndWait(() -> button(FormatDialog.getFillPanel(dialog), "#FF0000").doClick());
		assertTrue(fill().isFilled());
		assertEquals(Color.red, fill().getColor().toColor(null));
	}

	@Test
	void opacitySliderSetsBothOpacitiesAndTheSpinner() throws Exception {
		// Slider 40 is 40 percent transparency, so both the opacity and OPACITY2 become 1 - 0.40 =
		// 0.6, and the spinner follows to 40.
		SwingUtilities.invokeAndWait(() -> FormatDialog.getOpacitySlider(dialog).setValue(40));
		assertEquals(0.6, fill().getOpacity(), 1e-9);
		assertEquals(0.6, ((Double) fill().getProperty(FillProperties.OPACITY2)).doubleValue(), 1e-9);
		assertEquals(40, FormatDialog.getOpacitySpinner(dialog).getNumber());
	}

	@Test
	void opacitySpinnerMovesTheSliderToTheWholePercent() throws Exception {
		// The slider takes only the whole part, 45, but the opacity keeps the full value: 1 -
		// 0.459 = 0.541.
		SwingUtilities.invokeAndWait(() -> FormatDialog.getOpacitySpinner(dialog).setNumber(45.9));
		assertEquals(45, FormatDialog.getOpacitySlider(dialog).getValue());
		assertEquals(0.541, fill().getOpacity(), 1e-9);
	}

	@Test
	void styleFillShowsTheStyleShapesFill() throws Exception {
		DrawingShape style = new DrawingShape();
		style.getFillProperties().setFilled(true);
		style.getFillProperties().setFillType(0);
		style.getFillProperties().setColor(new ColorValue(Color.blue));
		style.getFillProperties().setOpacity(0.25);
		// The style shape's opacity 0.25 shows as 75 on the slider, and the fill becomes type 9
		// rather than a copy of the blue solid fill.
		sheet.setStyleShape(style);

		SwingUtilities.invokeAndWait(() -> button(FormatDialog.getFillPanel(dialog), "Style fill").doClick());
		assertEquals(102, FormatDialog.getColorType(dialog));
		assertEquals(Color.blue, new Color(FormatDialog.getFillPanel(dialog).getSelectedRgb()));
		assertEquals(75, FormatDialog.getOpacitySlider(dialog).getValue());
		assertEquals(9, fill().getFillType());
	}

	@Test
	void onlyTheFillPanelOffersTheStyleFill() {
		// button throws AssertionError when no child matches, which is what this test expects of
		// the line panel.
		assertThrows(AssertionError.class, () -> button(FormatDialog.getLinePanel(dialog), "Style fill"));
	}

	@Test
	void pickingALineColourSetsTheLine() throws Exception {
		SwingUtilities.invokeAndWait(() -> button(FormatDialog.getLinePanel(dialog), "#0000FF").doClick());
		assertEquals(Color.blue, line().getColor().toColor(null));
	}

	@Test
	void lineStyleRowSetsStyleAndWidth() throws Exception {
		// Row 10 of the line style list carries width 4.5, and the chooser's label copies the
		// selected row's text.
		SwingUtilities.invokeAndWait(() -> lists()[0].setSelectedIndex(10));
		assertEquals(LineStyleUtil.getLineStyle(10), line().getLineStyle());
		assertEquals(4.5, line().getStrokeWeight());
		assertEquals(4.5, FormatDialog.getLineWidthSpinner(dialog).getNumber());
		assertEquals(lists()[0].getSelectedValue(), ((JLabel) find(FormatDialog.getLineStyleChooser(dialog), JLabel.class)).getText());
	}

	@Test
	void dashStyleRowSetsDashAndJoin() throws Exception {
		SwingUtilities.invokeAndWait(() -> lists()[1].setSelectedIndex(2));
		assertEquals(LineStyleUtil.getDashStyle(2), line().getDashStyle());
		assertEquals(LineStyleUtil.getJoinStyle(2), line().getJoinStyle());
	}

	@Test
	void widthSpinnerSetsWidthAndTheStyleChooserFollows() throws Exception {
		SwingUtilities.invokeAndWait(() -> lists()[0].setSelectedIndex(6));
		// Width 2.5 matches no row for this style, so the list clears to -1 and the label is built
		// from the style and the width instead.
		SwingUtilities.invokeAndWait(() -> FormatDialog.getLineWidthSpinner(dialog).setNumber(2.5));
		assertEquals(2.5, line().getStrokeWeight());
		assertEquals(-1, lists()[0].getSelectedIndex());
		assertEquals("single 2.5pt", ((JLabel) find(FormatDialog.getLineStyleChooser(dialog), JLabel.class)).getText());
	}

	@Test
	void negativeWidthOrNonNumericCommandChangesNothing() throws Exception {
		// A width of -1 goes to the spinner, and a command whose value is not a number goes to
		// every action listener of the chooser; the line format must stay unset after both.
		SwingUtilities.invokeAndWait(() -> {
			FormatDialog.getLineWidthSpinner(dialog).setNumber(-1);
			LineStyleChooser chooser = FormatDialog.getLineStyleChooser(dialog);
			ActionListener[] listeners = chooser.getListeners(ActionListener.class);
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].actionPerformed(new ActionEvent(chooser, ActionEvent.ACTION_PERFORMED, "LINESTYLE:x"));
			}
		});
		assertNull(dialog.getProperty(DrawingShape.LINE_FORMAT));
	}

	@Test
	void arrowStyleDrivesItsSizeChooser() throws Exception {
		ArrowStyleChooser[] styles = { FormatDialog.getFirstStyleChooser(dialog), FormatDialog.getSecondStyleChooser(dialog) };
		ArrowSizeChooser[] sizes = { FormatDialog.getFirstValueChooser(dialog), FormatDialog.getSecondValueChooser(dialog) };
		for (int i = 0; i < styles.length; i++) {
			// Copied into per-iteration locals because the lambdas below can capture only
			// effectively final variables, not the loop index.
			ArrowStyleChooser style = styles[i];
			ArrowSizeChooser size = sizes[i];
			SwingUtilities.invokeAndWait(() -> {
				// Index 4 is chosen first so it can be seen to survive the style changes.
				size.setSelectedIndex(4);
				((AbstractButton) style.getComponent(0)).doClick();
			});
			assertFalse(size.isEnabled());
			SwingUtilities.invokeAndWait(() -> ((AbstractButton) style.getComponent(2)).doClick());
			assertTrue(size.isEnabled());
			JLabel item = (JLabel) size.getRenderer().getListCellRendererComponent(new JList(), size.getItemAt(0), 0, false, false);
			assertEquals(StrokeData.ARROW_NAMES[2] + " " + size.getItemAt(0), item.getText());
			assertEquals(4, size.getSelectedIndex());
			// Clearing the style selection must clear the size chooser and leave the dialog's
			// events enabled.
			SwingUtilities.invokeAndWait(() -> ((SingleSelectionModel) style.getEventSource()).clearSelection());
			assertEquals(-1, size.getSelectedIndex());
			assertTrue(dialog.eventsEnabled);
		}
	}

	@Test
	void opensOnScreenShowingItsControls() throws Exception {
		SwingUtilities.invokeAndWait(() -> dialog.setVisible(true));
		assertFalse(showsOnePlainColour(dialog));
	}

	/** Whether the component, once on screen, shows a single colour. */
	static boolean showsOnePlainColour(Component component) throws Exception {
		// Needs a real display; waitForIdle and the half-second delay give the window time to
		// paint before the capture.
		Robot robot = new Robot();
		robot.waitForIdle();
		robot.delay(500);
		// A one-element array, since the lambda cannot assign a local variable; the screen bounds
		// are read on the event thread.
		Rectangle[] bounds = new Rectangle[1];
		SwingUtilities.invokeAndWait(() -> bounds[0] = new Rectangle(component.getLocationOnScreen(), component.getSize()));
		BufferedImage shot = robot.createScreenCapture(bounds[0]);
		for (int x = 0; x < shot.getWidth(); x++) {
			for (int y = 0; y < shot.getHeight(); y++) {
				// Any pixel unlike the top-left one means something besides a plain background is
				// on screen.
				if (shot.getRGB(x, y) != shot.getRGB(0, 0)) {
					return false;
				}
			}
		}
		return true;
	}

	private FillProperties fill() {
		return (FillProperties) dialog.getProperty(DrawingShape.FILL_FORMAT);
	}

	/**
	 * Null until a control sets it, as the negative width test expects.
	 */
	private ExtShapeProperties line() {
		return (ExtShapeProperties) dialog.getProperty(DrawingShape.LINE_FORMAT);
	}

	/** The line style list and the dash style list of the line style chooser. */
	private JList[] lists() {
		// Relies on the chooser's layout: child 1 holds two containers, the first holding the line
		// style list and the second the dash style list.
		Container chooser = FormatDialog.getLineStyleChooser(dialog);
		Container lists = (Container) chooser.getComponent(1);
		return new JList[] { (JList) find((Container) lists.getComponent(0), JList.class),
				(JList) find((Container) lists.getComponent(1), JList.class) };
	}

	/** The button of a colour chooser with this tooltip or text. */
	private static AbstractButton button(Container chooser, String name) {
		for (int i = 0; i < chooser.getComponentCount(); i++) {
			// Every child is cast to a button, so the chooser must hold only buttons; a match is
			// either the tooltip, as for the colour codes, or the button text.
			AbstractButton b = (AbstractButton) chooser.getComponent(i);
			if (name.equals(b.getToolTipText()) || name.equals(b.getText())) {
				return b;
			}
		}
		throw new AssertionError(name);
	}

	private static Component find(Container parent, Class type) {
		// Depth-first in component order: a matching child is returned before its own children are
		// searched, and null means no match anywhere below.
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponent(i);
			if (type.isInstance(c)) {
				return c;
			}
			if (c instanceof Container) {
				Component found = find((Container) c, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
