/*
 * Models a rounded rectangle whose arc size comes from the drawing shape's first adjust value and
 * is written as the arcsize attribute. Subclasses supply the style and trailing markup.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.geom.Area;

public abstract class RoundRectShape extends ShapeObject {

	private double arcSize;

	public RoundRectShape(DrawingShape ds) {
		super(ds);
		tag = VmlTag.ROUNDRECT;
		
		computeArcSize(ds);
	}

	// first adjust value as a 16.16 fixed-point fraction of 21600
	private void computeArcSize(DrawingShape ds) {
		// For an adjust value of 5400 this gives 5400 / 21600 * 65536 = 16384.
		arcSize = (ds.getAdjustValue(0) / 21600.0) * 65536d;
	}

	public double getArcSize() {
		return arcSize;
	}

	/**
	 * Replaces the value computed at construction.
	 */
	public void setArcSize(float arcSize) {
		this.arcSize = arcSize;
	}

	public Area getOutline() {

		return null;
	}

	public String toString() {
		return new StringBuffer("[RoundRect:").append(describeFields())
				.append("\n").append("arcsize=").append(arcSize).append("]")
				.toString();
	}

	protected abstract String trailingXml();

	protected String shapeAttributes() {
		// Rounds to a whole number and adds an f suffix, for example arcsize="16384f".
		return new StringBuffer().append("arcsize=\"").append(Math.round(arcSize)).append("f\"").toString();
	}

	protected abstract String styleAttributes();
}
