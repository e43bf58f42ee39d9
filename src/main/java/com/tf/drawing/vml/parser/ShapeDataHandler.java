/*
 * For each data tag, it appends one ShapeData to the builder's children list. It sets the entry's
 * value from the data attribute when present, and still adds the entry when that attribute is
 * absent.
 */
package com.tf.drawing.vml.parser;

import com.tf.drawing.ShapeData;

public class ShapeDataHandler extends TagHandler {
    private final ShapeBuilder builder;

    public ShapeDataHandler(ShapeBuilder builder) {
        this.builder = builder;
    }

    public void startTag(VmlTag tag, MutableAttributeSet attributes) {
        AttributeSet attrs =
                (AttributeSet) attributes.getAttribute(AttributeKeys.ATTRIBUTES);
        String equation = (String) attrs.getAttribute(VmlAttribute.DATA);
        ShapeData formula = new ShapeData();
        if (equation != null) {
            formula.setValue(equation);
        }

        // The list must have been set by ChildrenHandler.startTag. After ChildrenHandler.endTag
        // the list is null, and this call fails.
        ShapeBuilder.getChildren(builder).add(formula);
    }
}
