package com.tf.drawing.util;

import com.tf.drawing.DrawingShape;

/**
 * Decides whether a shape's fill picture can be recoloured.
 */
public class RecolorHelper {

	private final DrawingShape shape;

	private RecolorHelper(DrawingShape shape) {
		this.shape = shape;
	}

	public static RecolorHelper forShape(DrawingShape shape) {
		return new RecolorHelper(shape);
	}

	/**
	 * Recolouring needs a picture: a fill without one has nothing to recolour.
	 */
	public boolean isDisabled() {
		return shape.getFillProperties().getBlipId() == 0;
	}
}
