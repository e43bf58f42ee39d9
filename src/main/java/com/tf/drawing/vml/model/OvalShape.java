/*
 * Tags the element as an oval and adds no data of its own. Shape attributes are null, so
 * toXmlElement writes none, and the outline is null.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.geom.Area;

public abstract class OvalShape extends ShapeObject {

	public OvalShape(DrawingShape ds) {
		super(ds);
		tag = VmlTag.OVAL;
	}

	public Area getOutline() {
		return null;
	}

	public String toString() {
		return new StringBuffer("[Oval:").append(describeFields()).append("]")
				.toString();
	}

	protected abstract String trailingXml();

	protected String shapeAttributes() {
		return null;
	}

	protected abstract String styleAttributes();

}
