/*
 * Holds a shape's layout and positioning values and renders them as one CSS-style declaration
 * string in toCssString. Setters store values as given, and getters return them, with the int
 * fields width, height, left and top widened to float. toCssString writes a declaration only for a
 * string field that is non-null or a number that differs from its starting value. A freshly
 * constructed object therefore yields an empty string. The fields are independent, so setters may
 * be called in any order.
 */
package com.tf.drawing.vml.model;

public class ShapeStyle {
    private String visibility;
    private String display;
    private String cssSuffix;

    /**
     * The starting value 100 also acts as "unset": toCssString skips a width or height equal to
     * 100, so setting exactly 100 writes nothing.
     */
    private int width = 100;
    private int height = 100;
    /**
     * These are written with a "pt" unit and are checked separately from width and height. If both
     * widths differ from 100, two width declarations are written, the unitless one first.
     */
    private float widthPt = 100;
    private float heightPt = 100;
    /**
     * A zIndex or rotation of 0 is treated as unset and omitted from the CSS string.
     */
    private int zIndex = 0;
    private double rotation = 0;
    private String flip;

    private String position;
    private String verticalPosition;
    private String horizontalPosition;
    private String verticalRelative;
    private String horizontalRelative;

    /**
     * Written unitless when non-zero, while the float margins below are written with "pt".
     */
    private int left;
    private int top;
    private float marginLeft;
    private float marginTop;

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getCssSuffix() {
        return cssSuffix;
    }

    public void setCssSuffix(String cssSuffix) {
        this.cssSuffix = cssSuffix;
    }

    /**
     * The int field is widened on return, so setHeight(50) makes this return 50.0f.
     */
    public float getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getHeightPt() {
        return heightPt;
    }

    public void setHeightPt(float heightPt) {
        this.heightPt = heightPt;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public double getRotation() {
        return rotation;
    }

    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public float getWidthPt() {
        return widthPt;
    }

    public void setWidthPt(float widthPt) {
        this.widthPt = widthPt;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public String getFlip() {
        return flip;
    }

    public void setFlip(String flip) {
        this.flip = flip;
    }

    public String getVerticalPosition() {
        return verticalPosition;
    }

    public void setVerticalPosition(String verticalPosition) {
        this.verticalPosition = verticalPosition;
    }

    public String getHorizontalPosition() {
        return horizontalPosition;
    }

    public void setHorizontalPosition(String horizontalPosition) {
        this.horizontalPosition = horizontalPosition;
    }

    public String getVerticalRelative() {
        return verticalRelative;
    }

    public void setVerticalRelative(String verticalRelative) {
        this.verticalRelative = verticalRelative;
    }

    public String getHorizontalRelative() {
        return horizontalRelative;
    }

    public void setHorizontalRelative(String horizontalRelative) {
        this.horizontalRelative = horizontalRelative;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    /**
     * Declarations appear in a fixed order, each ending in ";". For example, visibility "hidden",
     * position "absolute", marginLeft 12.5 and all else at starting values gives
     * "visibility:hidden;position:absolute;margin-left:12.5pt;".
     */
    public String toCssString() {
        StringBuffer cssString = new StringBuffer();

        if (visibility != null) {
            cssString.append("visibility:" + visibility+";");
        }

        if (display != null) {
            // display and cssSuffix are appended verbatim with no property name, so they must
            // already hold whole declarations.
            cssString.append(display+";");
        }

        if (cssSuffix != null) {
            cssString.append(cssSuffix+";");
        }

        if (position != null) {
            cssString.append("position:" + position + ";");
        }

        if (left != 0) {
            cssString.append("left:" + left + ";");
        }

        if (top != 0) {
            cssString.append("top:" + top + ";");
        }

        if (marginLeft != 0) {
            cssString.append("margin-left:" + marginLeft + "pt;");
        }

        if (marginTop != 0) {
            cssString.append("margin-top:" + marginTop + "pt;");
        }

        if (width != 100) {
            cssString.append("width:" + width + ";");
        }

        if (height != 100) {
            cssString.append("height:" + height + ";");
        }

        // Float concatenation keeps the decimal, so a widthPt of 72 gives "width:72.0pt;".
        if (widthPt != 100) {
            cssString.append("width:" + widthPt + "pt;");
        }

        if (heightPt != 100) {
            cssString.append("height:" + heightPt + "pt;");
        }

        if (zIndex != 0) {
            cssString.append("z-index:" + zIndex + ";");
        }

        if (rotation != 0) {
            // The cast truncates toward zero: 45.7 gives "rotation:45fd;", and -0.5 passes the !=
            // 0 test but prints "rotation:0fd;".
            cssString.append("rotation:" + (int)rotation + "fd;");
        }

        if (flip != null) {
            cssString.append("flip:" + flip + ";");
        }

        // The four mso-position entries are written with their stored strings unchanged, in the
        // order vertical, horizontal, vertical-relative, horizontal-relative.
        if (verticalPosition != null) {
            cssString.append("mso-position-vertical:" + verticalPosition + ";");
        }

        if (horizontalPosition != null) {
            cssString.append("mso-position-horizontal:" + horizontalPosition + ";");
        }

        if (verticalRelative != null) {
            cssString.append("mso-position-vertical-relative:" + verticalRelative + ";");
        }

        if (horizontalRelative != null) {
            cssString.append("mso-position-horizontal-relative:" + horizontalRelative + ";");
        }


        return cssString.toString();
    }
}
