/*
 * Builds the format dialog's fill and line boxes and wires their controls to three listener
 * objects, each given the dialog. An OpacityListener serves the fill colour chooser, opacity
 * slider and spinner; a LineStyleListener serves the line colour chooser, line style chooser and
 * width spinner; a ValueSyncListener serves both arrow style choosers. Package code reaches the
 * controls and the colorType and lineStyle fields through static accessors that take the dialog.
 * The formats sit in a private PropertyMap: the two Preview components paint from it, and
 * refreshLineControls copies LINE_FORMAT back into the width spinner and style chooser.
 */
package com.tf.drawing.ui.dlg;

import com.tf.common.control.TFNumberSpinner;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ExtShapeProperties;
import com.tf.drawing.FillProperties;
import com.tf.drawing.PropertyKey;
import com.tf.drawing.PropertyMap;
import com.tf.drawing.StyleContext;
import com.tf.drawing.ui.ArrowSizeChooser;
import com.tf.drawing.ui.ArrowStyleChooser;
import com.tf.drawing.ui.LineStyleChooser;
import com.tf.drawing.ui.LineStyleUtil;
import com.tf.xcom.control.TFXColorChooser;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * The format dialog of a drawing: a fill section (fill panel, opacity slider and spinner, preview)
 * and a line section (line panel, line style chooser, width spinner, arrow style and size choosers,
 * preview). The user's changes are kept as the dialog's FILL_FORMAT (a FillProperties) and
 * LINE_FORMAT (an ExtShapeProperties).
 */
public class FormatDialog extends JDialog {

	/** False while the dialog itself sets its controls, so the listeners do not apply the change. */
	boolean eventsEnabled = true;

	/**
	 * Returned by getDrawingContext; the dialog itself only stores it.
	 */
	private final StyleContext drawingContext;
	/**
	 * Holds FILL_FORMAT and LINE_FORMAT, read by both previews through getProperty; nothing is put
	 * here at construction, so both start unset.
	 */
	private final PropertyMap properties = new PropertyMap();

	private final TFXColorChooser fillPanel = new TFXColorChooser(0xFFFFFF);
	/**
	 * The slider and the spinner both span 0 to 100 and start at 0.
	 */
	private final JSlider opacitySlider = new JSlider(0, 100, 0);
	private final TFNumberSpinner opacitySpinner = new TFNumberSpinner(0, 0, 100, 1);
	private final Preview fillPreview = new Preview(DrawingShape.FILL_FORMAT);

	private final TFXColorChooser linePanel = new TFXColorChooser(0x000000);
	private final LineStyleChooser lineStyleChooser = new LineStyleChooser();
	/**
	 * Starts at 0.75 pt, the width of line style row 2, and steps by 0.25 pt up to 1584.
	 */
	private final TFNumberSpinner lineWidthSpinner = new TFNumberSpinner(0.75, 0, 1584, 0.25);
	private final ArrowStyleChooser firstStyleChooser = new ArrowStyleChooser();
	private final ArrowSizeChooser firstValueChooser = new ArrowSizeChooser();
	private final ArrowStyleChooser secondStyleChooser = new ArrowStyleChooser();
	private final ArrowSizeChooser secondValueChooser = new ArrowSizeChooser();
	private final Preview linePreview = new Preview(DrawingShape.LINE_FORMAT);

	/**
	 * colorType and lineStyle are plain state for package code, set and read only through the
	 * static accessors below.
	 */
	private int colorType;
	private int lineStyle;

	public FormatDialog(Frame owner, StyleContext drawingContext) {
		super(owner, "Format");
		this.drawingContext = drawingContext;
		fillPanel.setTransparencyEnabled(true);
		fillPanel.addStyleFillButton();

		Box fill = Box.createVerticalBox();
		fill.setBorder(BorderFactory.createTitledBorder("Fill"));
		fill.add(fillPanel);
		fill.add(row(opacitySlider, opacitySpinner));
		fill.add(fillPreview);

		Box line = Box.createVerticalBox();
		line.setBorder(BorderFactory.createTitledBorder("Line"));
		line.add(linePanel);
		line.add(lineStyleChooser);
		line.add(row(new JLabel("Width (pt)"), lineWidthSpinner));
		line.add(row(firstStyleChooser, firstValueChooser));
		line.add(row(secondStyleChooser, secondValueChooser));
		line.add(linePreview);

		getContentPane().add(fill, BorderLayout.NORTH);
		getContentPane().add(line, BorderLayout.CENTER);

		// One listener instance serves all three opacity controls, so it sees changes from any of
		// them.
		OpacityListener opacityListener = new OpacityListener(this);
		fillPanel.addItemListener(opacityListener);
		opacitySlider.addChangeListener(opacityListener);
		opacitySpinner.addValueChangeListener(opacityListener);

		LineStyleListener lineStyleListener = new LineStyleListener(this);
		linePanel.addItemListener(lineStyleListener);
		lineStyleChooser.addActionListener(lineStyleListener);
		lineWidthSpinner.addValueChangeListener(lineStyleListener);

		ValueSyncListener valueSyncListener = new ValueSyncListener(this);
		firstStyleChooser.addChangeListener(valueSyncListener);
		secondStyleChooser.addChangeListener(valueSyncListener);

		// pack sizes the dialog from the preferred sizes of its parts, including each preview's
		// 120 by 30.
		pack();
	}

	private static JPanel row(Component first, Component second) {
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
		row.add(first);
		row.add(second);
		return row;
	}

	public StyleContext getDrawingContext() {
		return drawingContext;
	}

	/**
	 * Gives the dialog's FILL_FORMAT or LINE_FORMAT, or null while the user has not set it.
	 */
	public Object getProperty(PropertyKey key) {
		return properties.getProperty(key);
	}

	public void setProperty(PropertyKey key, Object value) {
		properties.setProperty(key, value);
	}

	/**
	 * Static and package-private so other classes in this package can reach the private controls
	 * without making them public.
	 */
	static TFXColorChooser getFillPanel(FormatDialog dialog) {
		return dialog.fillPanel;
	}

	static TFXColorChooser getLinePanel(FormatDialog dialog) {
		return dialog.linePanel;
	}

	static JSlider getOpacitySlider(FormatDialog dialog) {
		return dialog.opacitySlider;
	}

	static TFNumberSpinner getOpacitySpinner(FormatDialog dialog) {
		return dialog.opacitySpinner;
	}

	static TFNumberSpinner getLineWidthSpinner(FormatDialog dialog) {
		return dialog.lineWidthSpinner;
	}

	static LineStyleChooser getLineStyleChooser(FormatDialog dialog) {
		return dialog.lineStyleChooser;
	}

	static ArrowStyleChooser getFirstStyleChooser(FormatDialog dialog) {
		return dialog.firstStyleChooser;
	}

	static ArrowStyleChooser getSecondStyleChooser(FormatDialog dialog) {
		return dialog.secondStyleChooser;
	}

	static ArrowSizeChooser getFirstValueChooser(FormatDialog dialog) {
		return dialog.firstValueChooser;
	}

	static ArrowSizeChooser getSecondValueChooser(FormatDialog dialog) {
		return dialog.secondValueChooser;
	}

	static int getColorType(FormatDialog dialog) {
		return dialog.colorType;
	}

	static void setColorType(FormatDialog dialog, int colorType) {
		dialog.colorType = colorType;
	}

	static int getLineStyle(FormatDialog dialog) {
		return dialog.lineStyle;
	}

	static void setLineStyle(FormatDialog dialog, int lineStyle) {
		dialog.lineStyle = lineStyle;
	}

	/**
	 * Shows the width and style of LINE_FORMAT in the width spinner and line style chooser, with
	 * events off so the listeners do not apply them back.
	 */
	static void refreshLineControls(FormatDialog dialog) {
		ExtShapeProperties lp = (ExtShapeProperties) dialog.getProperty(DrawingShape.LINE_FORMAT);
		if (lp == null) {
			return;
		}
		double width = lp.getStrokeWeight();
		// Saves the current flag and restores it afterwards, rather than setting it back to true,
		// so a caller that had already turned events off keeps them off.
		boolean enabled = dialog.eventsEnabled;
		dialog.eventsEnabled = false;
		dialog.lineWidthSpinner.setNumber(width);
		dialog.lineStyleChooser.setStyleId(LineStyleUtil.getStyleId(lp.getLineStyle(), width));
		// A width with no table row gives -1, which clears the list selection. LINE_SINGLE at 2 pt
		// matches no row, so nothing is selected while the label still shows the style id. Widths
		// compare exactly, so 0.75 matches row 2.
		dialog.lineStyleChooser.setSelectedStyle(LineStyleUtil.getStyleIndex(lp.getLineStyle(), width));
		dialog.eventsEnabled = enabled;
	}

	static void refreshLinePreview(FormatDialog dialog) {
		dialog.linePreview.repaint();
	}

	static void refreshFillPreview(FormatDialog dialog) {
		dialog.fillPreview.repaint();
	}

	/**
	 * Draws one format of the dialog: a fill as a rectangle of its colour and opacity, a line as a
	 * stroke of its colour and width. Draws nothing while the format is unset.
	 */
	private class Preview extends JComponent {

		private final PropertyKey key;

		Preview(PropertyKey key) {
			this.key = key;
			setPreferredSize(new Dimension(120, 30));
		}

		protected void paintComponent(Graphics g) {
			// getProperty is the enclosing dialog's. An unset format is null, which neither
			// instanceof test matches, so nothing is painted.
			Object format = getProperty(key);
			if (format instanceof FillProperties) {
				FillProperties fp = (FillProperties) format;
				Color color = fp.getColor().toColor(null);
				// Opacity is scaled to an alpha of 0 to 255 and rounded, so 0.5 gives
				// Math.round(127.5) = 128 and 1.0 gives 255; the colour's own alpha is dropped.
				g.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), (int) Math.round(fp.getOpacity() * 255)));
				g.fillRect(0, 0, getWidth(), getHeight());
			} else if (format instanceof ExtShapeProperties) {
				ExtShapeProperties lp = (ExtShapeProperties) format;
				Graphics2D g2 = (Graphics2D) g;
				g2.setColor(lp.getColor().toColor(null));
				// The stroke weight is cast to float for BasicStroke and used as the stroke width
				// in the component's units.
				g2.setStroke(new BasicStroke((float) lp.getStrokeWeight()));
				// The line runs the full width at half height, for example at y = 15 for the
				// preferred height of 30.
				g2.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2);
			}
		}
	}
}
