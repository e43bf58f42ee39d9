package com.tf.xcom.control;

import com.tf.common.imageutil.ImageData;

import java.awt.Color;

/**
 * Base of the fill paints a fill chooser can hold. The paint type tells the kind: 0 gradient,
 * 1 texture, 2 pattern, 3 picture.
 */
public abstract class FillPaint {
	protected Color foreColor = Color.black;
	protected Color backColor = Color.white;
	protected ImageData image;
	
	public abstract int getPaintType();
	
	public Color getForeColor() {
		return foreColor;
	}
	
	public Color getBackColor() {
		return backColor;
	}
	
	public ImageData getImage() {
		return image;
	}
}
