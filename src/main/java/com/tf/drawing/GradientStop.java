package com.tf.drawing;

/**
 * A colour at a position (0 to 1) along a gradient.
 */
public class GradientStop {

	private final ColorValue color;
	private final double position;

	public GradientStop(ColorValue color, double position) {
		this.color = color;
		this.position = position;
	}

	public ColorValue getColor() {
		return color;
	}

	public double getPosition() {
		return position;
	}
}
