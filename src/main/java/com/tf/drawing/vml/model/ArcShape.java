/*
 * Holds an arc's start and end angles on top of the common shape data and tags the element as an
 * arc. The angles default to 0 and 90. Subclasses supply the style and trailing markup, and this
 * class produces no shape attributes and no outline.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.geom.Area;

public abstract class ArcShape extends ShapeObject {

	private int startAngle;
	private int endAngle = 90;

	public ArcShape(DrawingShape ds) {
		super(ds);
		tag = VmlTag.ARC;
	}

	public int getStartAngle() {
		return startAngle;
	}

	public int getEndAngle() {
		return endAngle;
	}

	public void setStartAngle(int startAngle) {
		this.startAngle = startAngle;
	}

	public void setEndAngle(int endAngle) {
		this.endAngle = endAngle;
	}

	public Area getOutline() {
		return null;
	}

	public String toString() {
		return new StringBuffer("[Arc:").append(describeFields()).append("\n")
				.append("startangle=").append(startAngle).append(",")
				.append("endangle=").append(endAngle).append("]").toString();
	}

	protected abstract String trailingXml();

	protected String shapeAttributes() {
		return null;
	}

	protected abstract String styleAttributes();
}
