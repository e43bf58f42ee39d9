/*
 * At the start tag, it builds a new ShapeContainer, applies shape and drawing attributes, and
 * attaches picture properties whose crop rectangle comes from the crop attributes. It then makes
 * that container the builder's current shape. The end tag sets the current shape to null.
 */
package com.tf.drawing.vml.parser;

import com.tf.drawing.CropRect;
import com.tf.drawing.PictureProperties;
import com.tf.drawing.ShapeContainer;

public class ShapeBoundsHandler extends TagHandler {
    private final ShapeBuilder builder;

    public ShapeBoundsHandler(ShapeBuilder builder) {
        this.builder = builder;
    }

    public void startTag(VmlTag tag, MutableAttributeSet attributes) {
        AttributeSet attrs =
                (AttributeSet) attributes.getAttribute(AttributeKeys.ATTRIBUTES);

        // Each crop side is read as a raw string and parsed only when present. A missing side
        // keeps the value of a new CropRect.
        String cropLeft = (String) attrs.getAttribute(VmlAttribute.CROP_LEFT);
        String cropTop = (String) attrs.getAttribute(VmlAttribute.CROP_TOP);
        String cropRight = (String) attrs.getAttribute(VmlAttribute.CROP_RIGHT);
        String cropBottom = (String) attrs.getAttribute(VmlAttribute.CROP_BOTTOM);

        ShapeContainer shape = new ShapeContainer(75);

        ShapeBuilder.applyShapeAttributes(builder, shape, attrs);
        ShapeBuilder.applyDrawingAttributes(builder, shape, attrs);

        PictureProperties pictProp = new PictureProperties();
        CropRect crop = new CropRect();
        if (cropLeft != null)
            crop.setLeft(com.tf.drawing.vml.VmlUtils.parseLength(cropLeft));
        if (cropTop != null)
            crop.setTop(com.tf.drawing.vml.VmlUtils.parseLength(cropTop));
        if (cropRight != null)
            crop.setRight(com.tf.drawing.vml.VmlUtils.parseLength(cropRight));
        if (cropBottom != null)
            crop.setBottom(com.tf.drawing.vml.VmlUtils.parseLength(cropBottom));

        pictProp.setCrop(crop);
        shape.setPictureProperties(pictProp);

        // The shape becomes current only after it is fully set up, so handlers running after this
        // start tag see the complete container.
        ShapeBuilder.setCurrentShape(builder, shape);
    }

    public void endTag(VmlTag tag) {
        // No earlier shape is restored. After this, ChildrenHandler's instanceof check fails, and
        // the children it collected are not attached.
        ShapeBuilder.setCurrentShape(builder, null);
    }
}
