/*
 * Holds a cubic curve's two end points and two control points for the curve element; subclasses
 * supply the style and trailing markup.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.Point;
import java.awt.geom.Area;

public abstract class CurveShape extends ShapeObject {

	/**
	 * Until setters replace them, the defaults give a curve from (0,0) to (30,20) through the
	 * control points (10,10) and (20,0).
	 */
	private Point from = new Point(0, 0);

	private Point to = new Point(30, 20);

	private Point control1 = new Point(10, 10);

	private Point control2 = new Point(20, 0);

	public CurveShape(DrawingShape ds) {
		super(ds);
		tag = VmlTag.CURVE;
	}

	/**
	 * The getters return the held Point itself, so changing that object changes this curve. The
	 * setters store the caller's instance.
	 */
	public Point getFrom() {
		return from;
	}

	public Point getTo() {
		return to;
	}

	public Point getControl1() {
		return control1;
	}

	public Point getControl2() {
		return control2;
	}

	public void setFrom(Point from) {
		this.from = from;
	}

	public void setTo(Point to) {
		this.to = to;
	}

	public void setControl1(Point control1) {
		this.control1 = control1;
	}

	public void setControl2(Point control2) {
		this.control2 = control2;
	}

	public Area getOutline() {
		return null;
	}

	public String toString() {
		return new StringBuffer("[Curve:").append(describeFields())
				.append("\n").append("from=").append(from).append(",")
				.append("to=").append(to).append(",").append("control1=")
				.append(control1).append(",").append("control2=")
				.append(control2).append("]").toString();
	}

	protected abstract String trailingXml();

	protected String shapeAttributes() {
		return null;
	}

	protected abstract String styleAttributes();
}
