/*
 * Copies style attributes from the tag onto the builder's current shape: fill, stroke, shadow,
 * visibility and color become properties, and the connect attributes set type, coordinates and
 * parameters. Each attribute is applied only when present, so absent ones leave the shape's
 * earlier values untouched. A current shape must exist when any attribute is present.
 */
package com.tf.drawing.vml.parser;

import com.tf.drawing.DrawingShape;

public class ShapeStyleHandler extends TagHandler {
    private final ShapeBuilder builder;

    public ShapeStyleHandler(ShapeBuilder builder) {
        this.builder = builder;
    }

    public void startTag(VmlTag tag, MutableAttributeSet attributes) {
        AttributeSet attrs =
                (AttributeSet) attributes.getAttribute(AttributeKeys.ATTRIBUTES);
        // All attributes are read first, and each then maps independently to one setter.
        String filled = (String) attrs.getAttribute(VmlAttribute.FILLED);
        String stroked = (String) attrs.getAttribute(VmlAttribute.STROKED);
        String shadowed = (String) attrs.getAttribute(VmlAttribute.SHADOWED);
        String visible = (String) attrs.getAttribute(VmlAttribute.VISIBLE);
        String colorValue = (String) attrs.getAttribute(VmlAttribute.COLOR);
        String connectType = (String) attrs.getAttribute(VmlAttribute.TYPE);
        String connectLocs = (String) attrs.getAttribute(VmlAttribute.COORDINATES);
        String connectAngles = (String) attrs.getAttribute(VmlAttribute.PARAMETERS);

        // Filled
        if (filled != null)
            ShapeBuilder.getCurrentShape(builder).setProperty(DrawingShape.FILLED,
                    com.tf.drawing.vml.VmlUtils.parseBoolean(filled));

        // Stroked
        if (stroked != null)
            ShapeBuilder.getCurrentShape(builder).setProperty(DrawingShape.STROKED,
                    com.tf.drawing.vml.VmlUtils.parseBoolean(stroked));

        // Shadow
        if (shadowed != null)
            ShapeBuilder.getCurrentShape(builder).setProperty(DrawingShape.SHADOWED,
                    com.tf.drawing.vml.VmlUtils.parseBoolean(shadowed));

        // Visiblity
        if (visible != null)
            ShapeBuilder.getCurrentShape(builder).setProperty(DrawingShape.VISIBLE,
                    com.tf.drawing.vml.VmlUtils.parseBoolean(visible));

        // Color
        if (colorValue != null) {
            // The raw color string goes to the VmlColor constructor, and the resulting object, not
            // the string, is stored as the COLOR property.
            com.tf.drawing.vml.VmlColor color = new com.tf.drawing.vml.VmlColor(colorValue);
            ShapeBuilder.getCurrentShape(builder).setProperty(DrawingShape.COLOR, color);
        }

        // Connect type
        if (connectType != null) {
            // Only "none" (type -1) and "rect" (type 0) are recognised, and the comparison is
            // case-sensitive. Any other value, such as "Rect", leaves the type unchanged.
            if (connectType.equals("none"))
                ShapeBuilder.getCurrentShape(builder).setType(-1);
            else if (connectType.equals("rect"))
                ShapeBuilder.getCurrentShape(builder).setType(0);
        }

        // Connect locations
        if (connectLocs != null) {
            // The coordinate string is split using ";" and "," as the two separators, and the
            // resulting array replaces the shape's coordinates.
            com.tf.drawing.vml.VmlCoordinate[] coordinates = com.tf.drawing.vml.VmlUtils.splitCoordinates(connectLocs, ";", ",");
            ShapeBuilder.getCurrentShape(builder).setCoordinates(coordinates);
        }

        // Connect angles
        if (connectAngles != null) {
            // The parameters string is parsed by VmlUtils.parseParameters, and the result replaces
            // the shape's parameters.
            ShapeBuilder.getCurrentShape(builder).setParameters(com.tf.drawing.vml.VmlUtils.parseParameters(connectAngles));
        }
    }
}
