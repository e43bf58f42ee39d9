/*
 * Typed getters read through PropertyMap.valueOf, so an unset key returns its PropertyKey default.
 * Setters box their arguments and store them in this set. DrawingShape routes its FILLED and COLOR
 * keys here, so setting either key on a shape and calling setFilled or setColor store the same
 * entry. Aliases reuse one key object, and each default, including the white ColorValues and the
 * empty CropRect, is a single object shared by every fill set.
 */
package com.tf.drawing;

/**
 * The fill of a shape. Several names read one value: ENABLED is isFilled; COLOR is FILL_COLOR;
 * COLOR2 is BACK_COLOR and getSecondColor; TYPE is getType and getFillType; OPACITY2 is the back
 * opacity; FOCUS_RECT is the fill rectangle and the crop rectangle the comparator reads.
 */
public class FillProperties extends PropertyMap {

	/**
	 * Defaults to true, so a new fill set reads as filled until false is stored.
	 */
	public static final PropertyKey ENABLED = new PropertyKey(Boolean.TRUE);
	public static final PropertyKey ID = new PropertyKey(null);
	public static final PropertyKey TYPE = new PropertyKey(new Integer(0));
	/**
	 * COLOR and COLOR2 both default to white, each through its own shared ColorValue object.
	 */
	public static final PropertyKey COLOR = new PropertyKey(new ColorValue(0xFFFFFF));
	public static final PropertyKey FILL_COLOR = COLOR;
	public static final PropertyKey COLOR2 = new PropertyKey(new ColorValue(0xFFFFFF));
	public static final PropertyKey BACK_COLOR = COLOR2;
	public static final PropertyKey OPACITY = new PropertyKey(new Double(1.0));
	public static final PropertyKey OPACITY2 = new PropertyKey(new Double(1.0));
	public static final PropertyKey COLORS = new PropertyKey(null);
	public static final PropertyKey ANGLE = new PropertyKey(new Double(0.0));
	public static final PropertyKey FOCUS = new PropertyKey(new Double(0.0));
	/**
	 * While FOCUS_RECT is unset, getFocusRect, getFillRect and getCropRect all return this one
	 * CropRect. Changing its edges would change the default of every fill set.
	 */
	public static final PropertyKey FOCUS_RECT = new PropertyKey(new CropRect());
	public static final PropertyKey DIRECTION = new PropertyKey(new Integer(0));
	public static final PropertyKey WIDTH = new PropertyKey(new Double(0.0));
	public static final PropertyKey HEIGHT = new PropertyKey(new Double(0.0));
	public static final PropertyKey GRADIENT_STOPS = new PropertyKey(null);
	public static final PropertyKey SHADE_TYPE = new PropertyKey(new Integer(0));
	public static final PropertyKey RECOLOR = new PropertyKey(new Integer(0));
	public static final PropertyKey BLIP = new PropertyKey(new Integer(0));
	/** The index of the fill's image in the image table; -1 when the image is an attachment. */
	public static final PropertyKey IMAGE = new PropertyKey(null);

	public FillProperties() {
	}

	/**
	 * The locked flag goes to PropertyMap unchanged.
	 */
	public FillProperties(boolean locked) {
		super(locked);
	}

	public boolean isFilled() {
		return booleanValue(ENABLED);
	}

	public void setFilled(boolean filled) {
		setProperty(ENABLED, Boolean.valueOf(filled));
	}

	public void setEnabled(boolean enabled) {
		setFilled(enabled);
	}

	public String getId() {
		return (String) valueOf(ID);
	}

	public int getType() {
		return intValue(TYPE);
	}

	public int getFillType() {
		return getType();
	}

	public void setFillType(int type) {
		setProperty(TYPE, new Integer(type));
	}

	public ColorValue getColor() {
		return (ColorValue) valueOf(COLOR);
	}

	public ColorValue getFillColor() {
		return getColor();
	}

	public void setColor(ColorValue color) {
		setProperty(COLOR, color);
	}

	public ColorValue getColor2() {
		return (ColorValue) valueOf(COLOR2);
	}

	public ColorValue getBackColor() {
		return getColor2();
	}

	public ColorValue getSecondColor() {
		return getColor2();
	}

	public void setBackColor(ColorValue color) {
		setProperty(COLOR2, color);
	}

	public double getOpacity() {
		return doubleValue(OPACITY);
	}

	public void setOpacity(double opacity) {
		setProperty(OPACITY, new Double(opacity));
	}

	public double getOpacity2() {
		return doubleValue(OPACITY2);
	}

	/**
	 * Stores the value under OPACITY2, which getOpacity2 reads. The front opacity under OPACITY is
	 * left untouched.
	 */
	public void setBackOpacity(double opacity) {
		setProperty(OPACITY2, new Double(opacity));
	}

	/**
	 * COLORS has no default, so a list that was never set reads as null. The stored object must be
	 * a String, or the cast fails.
	 */
	public String getColors() {
		return (String) valueOf(COLORS);
	}

	/**
	 * Truncates the stored degrees toward zero: 45.7 gives 45, and -45.7 gives -45.
	 */
	public int getAngle() {
		return (int) doubleValue(ANGLE);
	}

	public void setAngle(double angle) {
		setProperty(ANGLE, new Double(angle));
	}

	public double getFocus() {
		return doubleValue(FOCUS);
	}

	public void setFocus(double focus) {
		setProperty(FOCUS, new Double(focus));
	}

	public CropRect getFocusRect() {
		return (CropRect) valueOf(FOCUS_RECT);
	}

	public CropRect getFillRect() {
		return getFocusRect();
	}

	public CropRect getCropRect() {
		return getFocusRect();
	}

	/**
	 * Passing null unsets FOCUS_RECT, so the three rectangle getters fall back to the shared
	 * default.
	 */
	public void setFillRect(CropRect rect) {
		setProperty(FOCUS_RECT, rect);
	}

	public int getDirection() {
		return intValue(DIRECTION);
	}

	public double getWidth() {
		return doubleValue(WIDTH);
	}

	public double getHeight() {
		return doubleValue(HEIGHT);
	}

	/**
	 * Returns null while no stops have been set. The stored array is returned as it is, so the
	 * caller shares it with this set.
	 */
	public GradientStop[] getGradientStops() {
		return (GradientStop[]) valueOf(GRADIENT_STOPS);
	}

	public void setGradientStops(GradientStop[] stops) {
		setProperty(GRADIENT_STOPS, stops);
	}

	public int getShadeType() {
		return intValue(SHADE_TYPE);
	}

	public void setShadeType(int shadeType) {
		setProperty(SHADE_TYPE, new Integer(shadeType));
	}

	public int getRecolor() {
		return intValue(RECOLOR);
	}

	public int getBlipId() {
		return intValue(BLIP);
	}

	/**
	 * Stores the index without checking it. No getter in this class reads IMAGE back.
	 */
	public void setImageIndex(int index) {
		setProperty(IMAGE, new Integer(index));
	}
}
