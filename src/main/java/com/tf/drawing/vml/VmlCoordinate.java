package com.tf.drawing.vml;

/**
 * A point as VML writes it: each part a number or a formula reference such as @3.
 */
public class VmlCoordinate {

	private final String x;
	private final String y;

	public VmlCoordinate(String x, String y) {
		this.x = x;
		this.y = y;
	}

	public String toString() {
		return x + "," + y;
	}
}
