package com.tf.drawing.vml.parser;

import com.tf.drawing.ShapeContainer;

public class ShapeTypeHandler extends TagHandler {
    private final ShapeBuilder builder;

    public ShapeTypeHandler(ShapeBuilder builder) {
        this.builder = builder;
    }

    /**
     * Builds a container, a free shape until its attributes give a type, applies its attributes,
     * and then makes it current. The end tag clears it.
     */
    public void startTag(VmlTag tag, MutableAttributeSet attributes) {
        AttributeSet attrs =
                (AttributeSet) attributes.getAttribute(AttributeKeys.ATTRIBUTES);
        ShapeContainer shape = new ShapeContainer(0);
        ShapeBuilder.applyShapeAttributes(builder, shape, attrs);
        ShapeBuilder.applyDrawingAttributes(builder, shape, attrs);

        ShapeBuilder.setCurrentShape(builder, shape);
    }

    public void endTag(VmlTag tag) {
        ShapeBuilder.setCurrentShape(builder, null);
    }
}
