/*
 * Holds a straight line's start and end coordinates as floats for the line element; subclasses
 * supply the style and trailing markup.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.geom.Area;

public abstract class LineShape extends ShapeObject {

	/**
	 * All four coordinates start at 0, so an unset line runs from 0,0 to 0,0.
	 */
	private float fromX = 0F;
	private float fromY = 0F;
	private float toX = 0F;
	private float toY = 0F;

	public LineShape(DrawingShape ds) {
		super(ds);
		tag = VmlTag.LINE;
	}

	public float getFromX() {
		return fromX;
	}

	public float getFromY() {
		return fromY;
	}

	public float getToX() {
		return toX;
	}

	public float getToY() {
		return toY;
	}

	public void setFromX(float fromX) {
		this.fromX = fromX;
	}

	public void setFromY(float fromY) {
		this.fromY = fromY;
	}

	public void setToX(float toX) {
		this.toX = toX;
	}

	public void setToY(float toY) {
		this.toY = toY;
	}

	public Area getOutline() {
		return null;
	}

	/**
	 * Prints, for example, "from=1.0,2.0 to=3.0,4.0" after the common fields.
	 */
	public String toString() {
		return new StringBuffer("[Line:").append(describeFields()).append("\n")
				.append("from=").append(fromX).append(",").append(fromY)
				.append(" ").append("to=").append(toX).append(",").append(toY)
				.append("]").toString();
	}

	/**
	 * Null means toXmlElement writes no shape attributes for a line.
	 */
	protected String shapeAttributes() {
		return null;
	}

	protected abstract String styleAttributes();

	protected abstract String trailingXml();

}
