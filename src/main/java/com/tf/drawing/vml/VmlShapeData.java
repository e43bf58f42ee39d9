package com.tf.drawing.vml;

import com.tf.drawing.ShapeData;

/**
 * Shape data that holds a VML path.
 */
public class VmlShapeData extends ShapeData {

	private final VmlContent content;

	public VmlShapeData(VmlContent content) {
		this.content = content;
	}

	public VmlContent getContent() {
		return content;
	}
}
