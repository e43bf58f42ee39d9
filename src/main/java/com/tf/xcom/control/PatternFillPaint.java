package com.tf.xcom.control;

import com.tf.common.imageutil.ImageData;

import java.awt.Color;

/**
 * A pattern fill: a pattern image drawn in a fore and a back color.
 */
public class PatternFillPaint extends FillPaint {
	public PatternFillPaint(ImageData image, Color foreColor, Color backColor) {
		this.image = image;
		this.foreColor = foreColor;
		this.backColor = backColor;
	}
	
	public int getPaintType() {
		return 2;
	}
}
