/*
 * Holds the vertex array of a polyline element. Subclasses supply the style and trailing markup,
 * and this class produces no shape attributes and no outline.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.Point;
import java.awt.geom.Area;

public abstract class PolyLineShape extends ShapeObject {

	/**
	 * Null until setPoints is called; the array is stored and returned by reference.
	 */
	private Point[] points;

	public PolyLineShape(DrawingShape ds) {
		super(ds);
		tag = VmlTag.POLYLINE;
	}

	public Point[] getPoints() {
		return points;
	}

	public void setPoints(Point[] points) {
		this.points = points;
	}

	public Area getOutline() {
		return null;
	}

	/**
	 * Prints one point per line, or "null" when no points are set.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[PolyLine:").append(describeFields()).append("\n");
		sb.append("points......................").append("\n");
		if (points == null) {
			sb.append("null");
		} else {
			for (int i = 0; i < points.length; i++) {
				sb.append(points[i]).append("\n");
			}
		}
		sb.append("............................");

		sb.append("]");

		return sb.toString();
	}

	protected abstract String trailingXml();

	protected String shapeAttributes() {
		return null;
	}

	protected abstract String styleAttributes();

}
