/*
 * Tags the element as a rectangle and adds no data of its own. Shape attributes are null, so
 * toXmlElement writes none, and the outline is null.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.geom.Area;

public abstract class RectShape extends ShapeObject {

	public RectShape(DrawingShape ds) {
		super(ds);
		tag = VmlTag.RECT;
	}

	public Area getOutline() {
		return null;
	}

	public String toString() {
		return new StringBuffer("[Rect:").append(describeFields()).append("]")
				.toString();
	}

	protected abstract String trailingXml();

	protected String shapeAttributes() {
		return null;
	}

	protected abstract String styleAttributes();

}
