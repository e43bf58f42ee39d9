package com.tf.drawing;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * A rectangle given by its four edges: a picture's crop (each edge a fraction cut off that side),
 * a gradient's focus rectangle, or a shape's coordinate space.
 */
public class CropRect {

	private double left;
	private double top;
	private double right;
	private double bottom;

	public CropRect() {
	}

	public CropRect(double left, double top, double right, double bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public double getLeft() {
		return left;
	}

	public double getTop() {
		return top;
	}

	public double getRight() {
		return right;
	}

	public double getBottom() {
		return bottom;
	}

	public void setLeft(double left) {
		this.left = left;
	}

	public void setTop(double top) {
		this.top = top;
	}

	public void setRight(double right) {
		this.right = right;
	}

	public void setBottom(double bottom) {
		this.bottom = bottom;
	}

	/**
	 * The rectangle from the left/top edges to the right/bottom edges.
	 */
	public Shape getShape() {
		return new Rectangle2D.Double(left, top, right - left, bottom - top);
	}
}
