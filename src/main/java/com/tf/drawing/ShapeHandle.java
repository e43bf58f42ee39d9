package com.tf.drawing;

/**
 * An adjustment handle of a preset shape. TYPE says which parts define it: 0 the position, 1 the
 * polar anchor, 2 both, 3 the polar anchor from its two parts. Explicit position parts, when set,
 * replace the position.
 */
public class ShapeHandle extends PropertyMap {

	public static final PropertyKey TYPE = new PropertyKey(new Integer(0));
	public static final PropertyKey POSITION = new PropertyKey(null);
	public static final PropertyKey POLAR = new PropertyKey(null);
	public static final PropertyKey POSITION_X = new PropertyKey(null);
	public static final PropertyKey POSITION_Y = new PropertyKey(null);
	public static final PropertyKey POLAR_X = new PropertyKey(null);
	public static final PropertyKey POLAR_Y = new PropertyKey(null);
	public static final PropertyKey SWITCH = new PropertyKey(Boolean.FALSE);

	public int getType() {
		return intValue(TYPE);
	}

	public String getPosition() {
		return (String) valueOf(POSITION);
	}

	public String getPolar() {
		return (String) valueOf(POLAR);
	}

	public Object getPositionX() {
		return valueOf(POSITION_X);
	}

	public Object getPositionY() {
		return valueOf(POSITION_Y);
	}

	public Object getPolarX() {
		return valueOf(POLAR_X);
	}

	public Object getPolarY() {
		return valueOf(POLAR_Y);
	}

	public boolean isSwitch() {
		return booleanValue(SWITCH);
	}
}
