package com.tf.xcom.control;

import com.tf.xcom.gradient.GradientModel;

import java.awt.Color;

/**
 * A gradient fill. The style (1-6) is the direction or shape of the gradient, the variant (7-10)
 * one of its four arrangements, and the variation the number of colors: with 1 the start color
 * is shaded by the brightness, with 2 it runs to the end color.
 */
public class GradientFillPaint extends FillPaint implements GradientModel {
	private int style = 1;
	private int variant = 7;
	private int variation = 2;
	private Color startColor = Color.black;
	private Color endColor = Color.white;
	private float brightness = 0.5f;
	
	public int getPaintType() {
		return 0;
	}
	
	public int getStyle() {
		return style;
	}
	
	public void setStyle(int style) {
		this.style = style;
	}
	
	public int getVariant() {
		return variant;
	}
	
	public void setVariant(int variant) {
		this.variant = variant;
	}
	
	public int getVariation() {
		return variation;
	}
	
	public void setVariation(int variation) {
		this.variation = variation;
	}
	
	public Color getStartColor() {
		return startColor;
	}
	
	public void setStartColor(Color startColor) {
		this.startColor = startColor;
	}
	
	public Color getEndColor() {
		return endColor;
	}
	
	public void setEndColor(Color endColor) {
		this.endColor = endColor;
	}
	
	public float getBrightness() {
		return brightness;
	}
	
	public void setBrightness(float brightness) {
		this.brightness = brightness;
	}
}
