/*
 * Keeps a shape's shadow settings in a PropertyMap, one static PropertyKey per setting, each key
 * built with an initial value. The getters read through booleanValue, intValue, doubleValue or
 * valueOf, and the setters and the shadow actions write through setProperty. ShadowAction reads
 * getOffsetX and getOffsetY, adds its step, and stores the sums back under OFFSET_X and OFFSET_Y.
 */
package com.tf.drawing;

/**
 * The shadow of a shape: ENABLED is isOn and isShadowed. Offsets are in EMUs (12700 per point).
 */
public class ShadowProperties extends PropertyMap {

	/**
	 * Read by isOn and isShadowed and written by setEnabled; the SHADOWONOFF action turns every
	 * selected shadow on if any one of them is off.
	 */
	public static final PropertyKey ENABLED = new PropertyKey(Boolean.FALSE);
	public static final PropertyKey TYPE = new PropertyKey(new Integer(0));
	public static final PropertyKey COLOR = new PropertyKey(new ColorValue(0x808080));
	public static final PropertyKey COLOR2 = new PropertyKey(new ColorValue(0xCBCBCB));
	public static final PropertyKey OPACITY = new PropertyKey(new Double(1.0));
	/**
	 * 25400 EMUs is 2 points; one NUDGESHADOWRIGHT step adds 12700, giving 38100, or 3 points.
	 */
	public static final PropertyKey OFFSET_X = new PropertyKey(new Integer(25400));
	public static final PropertyKey OFFSET_Y = new PropertyKey(new Integer(25400));
	public static final PropertyKey OFFSET2_X = new PropertyKey(new Integer(0));
	public static final PropertyKey OFFSET2_Y = new PropertyKey(new Integer(0));
	public static final PropertyKey ORIGIN_X = new PropertyKey(new Double(0.0));
	public static final PropertyKey ORIGIN_Y = new PropertyKey(new Double(0.0));
	/**
	 * SXX and SYY start at 1.0 and SXY and SYX at 0.0, which is the 2x2 identity, with PX and PY
	 * at 0.0.
	 */
	public static final PropertyKey MATRIX_SXX = new PropertyKey(new Double(1.0));
	public static final PropertyKey MATRIX_SXY = new PropertyKey(new Double(0.0));
	public static final PropertyKey MATRIX_SYX = new PropertyKey(new Double(0.0));
	public static final PropertyKey MATRIX_SYY = new PropertyKey(new Double(1.0));
	public static final PropertyKey MATRIX_PX = new PropertyKey(new Double(0.0));
	public static final PropertyKey MATRIX_PY = new PropertyKey(new Double(0.0));

	public boolean isOn() {
		return booleanValue(ENABLED);
	}

	public boolean isShadowed() {
		return isOn();
	}

	public void setEnabled(boolean enabled) {
		setProperty(ENABLED, Boolean.valueOf(enabled));
	}

	public int getType() {
		return intValue(TYPE);
	}

	public ColorValue getColor() {
		return (ColorValue) valueOf(COLOR);
	}

	public void setColor(ColorValue color) {
		setProperty(COLOR, color);
	}

	public ColorValue getColor2() {
		return (ColorValue) valueOf(COLOR2);
	}

	public double getOpacity() {
		return doubleValue(OPACITY);
	}

	public void setOpacity(double opacity) {
		// The double is boxed as a Double, the type OPACITY starts with, which getOpacity reads
		// back through doubleValue.
		setProperty(OPACITY, new Double(opacity));
	}

	public int getOffsetX() {
		return intValue(OFFSET_X);
	}

	public int getOffsetY() {
		return intValue(OFFSET_Y);
	}

	public int getOffset2X() {
		return intValue(OFFSET2_X);
	}

	public int getOffset2Y() {
		return intValue(OFFSET2_Y);
	}

	public double getOriginX() {
		return doubleValue(ORIGIN_X);
	}

	public double getOriginY() {
		return doubleValue(ORIGIN_Y);
	}

	public double getMatrixSxx() {
		return doubleValue(MATRIX_SXX);
	}

	public double getMatrixSxy() {
		return doubleValue(MATRIX_SXY);
	}

	public double getMatrixSyx() {
		return doubleValue(MATRIX_SYX);
	}

	public double getMatrixSyy() {
		return doubleValue(MATRIX_SYY);
	}

	public double getMatrixPx() {
		return doubleValue(MATRIX_PX);
	}

	public double getMatrixPy() {
		return doubleValue(MATRIX_PY);
	}
}
