/*
 * At the start tag, it reads the nested attribute set and passes it to the builder to apply to
 * whatever shape is current. It has no end-tag step of its own.
 */
package com.tf.drawing.vml.parser;

public class ShapeAttributesHandler extends TagHandler {
    private final ShapeBuilder builder;

    public ShapeAttributesHandler(ShapeBuilder builder) {
        this.builder = builder;
    }

    public void startTag(VmlTag tag, MutableAttributeSet attributes) {
        AttributeSet attrs =
                (AttributeSet) attributes.getAttribute(AttributeKeys.ATTRIBUTES);
        ShapeBuilder.applyAttributes(builder, ShapeBuilder.getCurrentShape(builder), attrs);
    }
}
