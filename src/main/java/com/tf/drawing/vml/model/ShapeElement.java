package com.tf.drawing.vml.model;

/**
 * A child element of a shape, such as its fill, stroke, shadow or image data.
 */
public interface ShapeElement extends ModelElement {

	String toXml();
}
