/*
 * Creates no shape. It applies shape and drawing attributes, then crop-based picture properties,
 * to the builder's existing current shape. Everything is read from the tag's nested attribute set.
 * The crop parsing matches ShapeBoundsHandler's.
 */
package com.tf.drawing.vml.parser;

import com.tf.drawing.CropRect;
import com.tf.drawing.PictureProperties;

public class ShapeGroupHandler extends TagHandler {
    private final ShapeBuilder builder;

    public ShapeGroupHandler(ShapeBuilder builder) {
        this.builder = builder;
    }

    public void startTag(VmlTag tag, MutableAttributeSet attributes) {
        AttributeSet attrs =
                (AttributeSet) attributes.getAttribute(AttributeKeys.ATTRIBUTES);

        String cropRight = (String) attrs.getAttribute(VmlAttribute.CROP_RIGHT);
        String cropLeft = (String) attrs.getAttribute(VmlAttribute.CROP_LEFT);
        String cropBottom = (String) attrs.getAttribute(VmlAttribute.CROP_BOTTOM);
        String cropTop = (String) attrs.getAttribute(VmlAttribute.CROP_TOP);

        ShapeBuilder.applyShapeAttributes(builder, ShapeBuilder.getCurrentShape(builder), attrs);
        ShapeBuilder.applyDrawingAttributes(builder, ShapeBuilder.getCurrentShape(builder), attrs);

        // A new PictureProperties and CropRect are built on every call, so any picture properties
        // the current shape already had are replaced, not merged.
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
        // This dereferences the current shape, so a shape must already be current, for example one
        // set by ShapeBoundsHandler or ShapeTypeHandler.
        ShapeBuilder.getCurrentShape(builder).setPictureProperties(pictProp);
    }
}
