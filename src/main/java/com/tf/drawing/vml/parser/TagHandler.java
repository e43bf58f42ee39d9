package com.tf.drawing.vml.parser;

/**
 * Handles the elements of one or more VML tags while ShapeBuilder reads them. The attributes it
 * receives hold the element's own attributes under AttributeKeys.ATTRIBUTES. Both methods do
 * nothing here.
 */
public class TagHandler {

	public void startTag(VmlTag tag, MutableAttributeSet attributes) {
	}

	public void endTag(VmlTag tag) {
	}
}
