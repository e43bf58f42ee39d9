package com.tf.drawing.util;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.GroupShape;

/**
 * Rules about shape types.
 */
public class DrawingUtil {

	/**
	 * Types 20 (picture) and 75 (picture frame) show a picture.
	 */
	public static boolean isPictureType(int shapeType) {
		return shapeType == 20 || shapeType == 75;
	}

	/**
	 * A group has no shadow of its own; its shapes have.
	 */
	public static boolean isShadowable(DrawingShape shape) {
		return !(shape instanceof GroupShape);
	}
}
