package com.tf.common.control;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A color chooser: a row of color swatches and a "None" button. The selection type tells what is
 * chosen: -1 unset, 0 none, 1 a color, 2 the automatic color, 101 a fill effect, 102 the style
 * fill. Clicking a swatch or "None" notifies the item listeners; the setters notify nobody.
 */
public class TFColorChooser extends JPanel implements ItemSelectable {
	private static final int[] PALETTE = {
		0x000000, 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0x00FFFF, 0xFF00FF
	};
	
	private final int automaticRgb;
	private int selectionType = -1;
	private Color selectedColor;
	private int transparency;
	private boolean transparencyEnabled;
	
	/**
	 * @param automaticRgb the automatic color as 0xRRGGBB; it is also the first selected color.
	 */
	public TFColorChooser(int automaticRgb) {
		super(new FlowLayout(FlowLayout.LEFT, 1, 1));
		this.automaticRgb = automaticRgb;
		this.selectedColor = new Color(automaticRgb);
		
		for (int i = 0; i < PALETTE.length; i++) {
			final Color color = new Color(PALETTE[i]);
			JButton swatch = new JButton();
			swatch.setBackground(color);
			swatch.setPreferredSize(new Dimension(16, 16));
			swatch.setToolTipText("#" + Integer.toHexString(0x1000000 | PALETTE[i]).substring(1).toUpperCase());
			swatch.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setSelectionType(1);
					setSelectedColor(color);
					fireItemSelected(color);
				}
			});
			add(swatch);
		}
		
		JButton none = new JButton("None");
		none.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setSelectionType(0);
				fireItemSelected(null);
			}
		});
		add(none);
	}
	
	public int getSelectionType() {
		return selectionType;
	}
	
	public void setSelectionType(int selectionType) {
		this.selectionType = selectionType;
	}
	
	public void setSelectedColor(Color color) {
		this.selectedColor = color;
	}
	
	/**
	 * @return the selected color as 0xRRGGBB.
	 */
	public int getSelectedRgb() {
		return selectedColor.getRGB() & 0xFFFFFF;
	}
	
	/**
	 * Selects a color taken from a color table.
	 */
	public void setTableColor(Color color) {
		setSelectedColor(color);
	}
	
	/**
	 * @return the automatic color as 0xRRGGBB.
	 */
	public int getAutomaticColor() {
		return automaticRgb;
	}
	
	/**
	 * @return the transparency percent, 0-100.
	 */
	public int getTransparency() {
		return transparency;
	}
	
	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}
	
	public boolean isTransparencyEnabled() {
		return transparencyEnabled;
	}
	
	public void setTransparencyEnabled(boolean enabled) {
		this.transparencyEnabled = enabled;
	}
	
	public void addItemListener(ItemListener l) {
		listenerList.add(ItemListener.class, l);
	}
	
	public void removeItemListener(ItemListener l) {
		listenerList.remove(ItemListener.class, l);
	}
	
	/**
	 * Required by ItemSelectable: the selected color when a color is selected, otherwise null.
	 */
	public Object[] getSelectedObjects() {
		if (selectionType == 1) {
			return new Object[] { selectedColor };
		}
		return null;
	}
	
	protected void fireItemSelected(Object item) {
		ItemEvent event = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED);
		Object[] listeners = listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == ItemListener.class) {
				((ItemListener)listeners[i + 1]).itemStateChanged(event);
			}
		}
	}
}
