/*
 * Gathers child ShapeData entries between a start and end tag. startTag puts a fresh list on the
 * builder, and ShapeDataHandler adds to it. endTag turns the list into an array, gives it to the
 * current shape only if that is a ShapeContainer, and then clears the list.
 */
package com.tf.drawing.vml.parser;

import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeData;

import java.util.ArrayList;

public class ChildrenHandler extends TagHandler {
    private final ShapeBuilder builder;

    public ChildrenHandler(ShapeBuilder builder) {
        this.builder = builder;
    }

    public void startTag(VmlTag tag, MutableAttributeSet attributes) {
        ShapeBuilder.setChildren(builder, new ArrayList());
    }

    public void endTag(VmlTag tag) {
        ShapeData[] children = (ShapeData[])ShapeBuilder.getChildren(builder).toArray(
                new ShapeData[ShapeBuilder.getChildren(builder).size()]);

        // With no current shape, the collected children are dropped.
        if (ShapeBuilder.getCurrentShape(builder) instanceof ShapeContainer) {
            ShapeBuilder.getCurrentShape(builder).setShapeData(children);
        }

        // Clearing the list means a data tag outside this handler's start and end tags finds no
        // list to add to.
        ShapeBuilder.setChildren(builder, null);
    }
}
