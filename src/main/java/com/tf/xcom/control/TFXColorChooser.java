package com.tf.xcom.control;

import com.tf.common.control.TFColorChooser;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * The extended color chooser a format dialog uses for its fill and line panels. Besides a color
 * it holds a fill paint, and it is its own panel of fill effects.
 */
public class TFXColorChooser extends TFColorChooser {
	private FillPaint fillPaint;
	
	public TFXColorChooser(int automaticRgb) {
		super(automaticRgb);
	}
	
	/**
	 * Adds the style fill button. Like a swatch, a click selects the style fill (102) and
	 * notifies the item listeners.
	 */
	public void addStyleFillButton() {
		JButton styleFill = new JButton("Style fill");
		styleFill.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setSelectedFill(102);
				fireItemSelected(null);
			}
		});
		add(styleFill);
	}
	
	/**
	 * Takes the back color of a two-color fill; this chooser does not show it, so it keeps none.
	 */
	public void setBackColor(Color backColor) {
	}
	
	public FillPaint getFillPaint() {
		return fillPaint;
	}
	
	public void setFillPaint(FillPaint fillPaint) {
		this.fillPaint = fillPaint;
	}
	
	/**
	 * @return the panel of fill effects, which is this chooser.
	 */
	public TFXColorChooser getFillPanel() {
		return this;
	}
	
	/**
	 * Selects a fill by its selection type, e.g. 102 for the style fill.
	 */
	public void setSelectedFill(int type) {
		setSelectionType(type);
	}
	
	/**
	 * @return the selection type.
	 */
	public int getColorType() {
		return getSelectionType();
	}
	
	/**
	 * @return the transparency percent, 0-100.
	 */
	public int getOpacity() {
		return getTransparency();
	}
	
	public void setOpacity(int opacity) {
		setTransparency(opacity);
	}
}
