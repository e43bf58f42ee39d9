package com.tf.drawing.ui;

import com.tf.drawing.vml.model.StrokeData;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Chooses the arrow size beside an arrow style chooser. Item width * 3 + length stands for that
 * StrokeData.ARROW_WIDTH_* and ARROW_LENGTH_* pair.
 */
public class ArrowSizeChooser extends JComboBox {

	/** The arrow style the items are shown for. */
	private int style;

	public ArrowSizeChooser() {
		for (int w = 0; w < StrokeData.ARROW_WIDTH_NAMES.length; w++) {
			for (int l = 0; l < StrokeData.ARROW_LENGTH_NAMES.length; l++) {
				addItem(StrokeData.ARROW_WIDTH_NAMES[w] + " x " + StrokeData.ARROW_LENGTH_NAMES[l]);
			}
		}
		// While an arrow style is set, each size is shown with the style's name.
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				if (style > 0 && value != null) {
					value = StrokeData.ARROW_NAMES[style] + " " + value;
				}
				return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			}
		});
	}

	public void setStyle(int arrowStyle) {
		style = arrowStyle;
		repaint();
	}

	/** Clears the selection. */
	public void reset() {
		setSelectedIndex(-1);
	}
}
