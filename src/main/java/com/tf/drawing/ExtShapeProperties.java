/*
 * Each getter reads through PropertyMap.valueOf, so a key that was never set, or was set to null,
 * returns the default carried by its PropertyKey. Each setter boxes its argument and stores it in
 * this set. An alias reuses the same key object rather than copying the value, so a value written
 * under one name is read back under every other. Each default is a single object shared by every
 * line set.
 */
package com.tf.drawing;

/**
 * The line (stroke) of a shape. Several names read one value: ENABLED is isOn, isVisible and
 * isStroked; TYPE is FILL_TYPE, getLineType and getFillType; COLOR is STROKE_COLOR; COLOR2 is
 * BACK_COLOR and getSecondColor; STROKE_WEIGHT is the width in points, and getWeight the same width
 * in EMUs.
 */
public class ExtShapeProperties extends PropertyMap {

	/** EMUs per point. */
	private static final int EMU = 12700;

	/**
	 * Defaults to true, so a new line set counts as stroked until setVisible or setEnabled stores
	 * false. DrawingShape sends its STROKED key here as well.
	 */
	public static final PropertyKey ENABLED = new PropertyKey(Boolean.TRUE);
	public static final PropertyKey ID = new PropertyKey(null);
	public static final PropertyKey TYPE = new PropertyKey(new Integer(0));
	public static final PropertyKey FILL_TYPE = TYPE;
	/**
	 * While COLOR is unset, getColor returns this one default ColorValue, which every line set
	 * shares. Changing it with setType or setValue would change the default of all of them.
	 */
	public static final PropertyKey COLOR = new PropertyKey(new ColorValue(0x000000));
	public static final PropertyKey STROKE_COLOR = COLOR;
	public static final PropertyKey COLOR2 = new PropertyKey(new ColorValue(0xFFFFFF));
	public static final PropertyKey BACK_COLOR = COLOR2;
	public static final PropertyKey OPACITY = new PropertyKey(new Double(1.0));
	/**
	 * The width is in points. The default 0.75 comes out as 9525 EMUs through getWeight.
	 */
	public static final PropertyKey STROKE_WEIGHT = new PropertyKey(new Double(0.75));
	public static final PropertyKey LINE_STYLE = new PropertyKey(new Integer(0));
	public static final PropertyKey MITER_LIMIT = new PropertyKey(new Double(8.0));
	public static final PropertyKey JOIN_STYLE = new PropertyKey(new Integer(2));
	public static final PropertyKey END_CAP = new PropertyKey(new Integer(2));
	public static final PropertyKey DASH_STYLE = new PropertyKey(new Integer(0));
	public static final PropertyKey START_ARROW = new PropertyKey(new Integer(0));
	public static final PropertyKey START_ARROW_WIDTH = new PropertyKey(new Integer(1));
	public static final PropertyKey START_ARROW_LENGTH = new PropertyKey(new Integer(1));
	public static final PropertyKey END_ARROW = new PropertyKey(new Integer(0));
	public static final PropertyKey END_ARROW_WIDTH = new PropertyKey(new Integer(1));
	public static final PropertyKey END_ARROW_LENGTH = new PropertyKey(new Integer(1));
	public static final PropertyKey BLIP = new PropertyKey(new Integer(0));
	/** The index of the line's image in the image table; -1 when the image is an attachment. */
	public static final PropertyKey IMAGE = new PropertyKey(null);

	public ExtShapeProperties() {
	}

	/**
	 * The locked flag is passed to PropertyMap unchanged and is read back only through isLocked.
	 */
	public ExtShapeProperties(boolean locked) {
		super(locked);
	}

	public boolean isOn() {
		return booleanValue(ENABLED);
	}

	public boolean isVisible() {
		return isOn();
	}

	public boolean isStroked() {
		return isOn();
	}

	public void setVisible(boolean visible) {
		setProperty(ENABLED, Boolean.valueOf(visible));
	}

	public void setEnabled(boolean enabled) {
		setVisible(enabled);
	}

	/**
	 * ID has no default, so an id that was never set reads as null.
	 */
	public String getId() {
		return (String) valueOf(ID);
	}

	/**
	 * intValue casts the stored object to Number, so a non-numeric value put under TYPE through
	 * setProperty fails here with a ClassCastException.
	 */
	public int getFillType() {
		return intValue(TYPE);
	}

	public int getLineType() {
		return getFillType();
	}

	public void setFillType(int type) {
		setProperty(TYPE, new Integer(type));
	}

	public ColorValue getColor() {
		return (ColorValue) valueOf(COLOR);
	}

	public ColorValue getStrokeColor() {
		return getColor();
	}

	/**
	 * Passing null unsets COLOR, after which getColor falls back to the shared black default.
	 */
	public void setColor(ColorValue color) {
		setProperty(COLOR, color);
	}

	public ColorValue getColor2() {
		return (ColorValue) valueOf(COLOR2);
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

	public double getStrokeWeight() {
		return doubleValue(STROKE_WEIGHT);
	}

	/**
	 * Multiplies the width in points by 12700 and rounds to the nearest EMU: a width of 2pt gives
	 * 25400, and 0.3pt gives 3810.
	 */
	public int getWeight() {
		return (int) Math.round(getStrokeWeight() * EMU);
	}

	/**
	 * Stores the width in points under STROKE_WEIGHT. getStrokeWeight returns it unchanged, and
	 * getWeight converts it to EMUs.
	 */
	public void setWidth(double width) {
		setProperty(STROKE_WEIGHT, new Double(width));
	}

	public int getLineStyle() {
		return intValue(LINE_STYLE);
	}

	public void setLineStyle(int lineStyle) {
		setProperty(LINE_STYLE, new Integer(lineStyle));
	}

	public double getMiterLimit() {
		return doubleValue(MITER_LIMIT);
	}

	public int getJoinStyle() {
		return intValue(JOIN_STYLE);
	}

	public void setJoinStyle(int joinStyle) {
		setProperty(JOIN_STYLE, new Integer(joinStyle));
	}

	public int getEndCap() {
		return intValue(END_CAP);
	}

	public int getDashStyle() {
		return intValue(DASH_STYLE);
	}

	public void setDashStyle(int dashStyle) {
		setProperty(DASH_STYLE, new Integer(dashStyle));
	}

	public int getStartArrow() {
		return intValue(START_ARROW);
	}

	public int getStartArrowWidth() {
		return intValue(START_ARROW_WIDTH);
	}

	public int getStartArrowLength() {
		return intValue(START_ARROW_LENGTH);
	}

	public int getEndArrow() {
		return intValue(END_ARROW);
	}

	public int getEndArrowWidth() {
		return intValue(END_ARROW_WIDTH);
	}

	public int getEndArrowLength() {
		return intValue(END_ARROW_LENGTH);
	}

	public int getBlipId() {
		return intValue(BLIP);
	}

	/**
	 * Stores the index as given, without checking it against any image table. No getter in this
	 * class reads IMAGE back.
	 */
	public void setImageIndex(int index) {
		setProperty(IMAGE, new Integer(index));
	}
}
