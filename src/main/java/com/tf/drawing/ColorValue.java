package com.tf.drawing;

import java.awt.Color;

/**
 * A colour as the drawing model stores it. Type 0 holds an RGB value 0xRRGGBB, type 8 an index
 * into the colour table, and type 16 a shade of the shape's fill colour: bits 8-11 say whether it
 * goes towards white (0x100) or black (0x200), bits 16-23 how much of the fill colour is kept (0 to
 * 255). Equal type and value make equal colours.
 */
public class ColorValue {

	private int type;
	private int value;

	public ColorValue(int rgb) {
		this.value = rgb;
	}

	public ColorValue(Color color) {
		this(color.getRGB() & 0xFFFFFF);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * The four bytes of a value, the lowest first: for 0xRRGGBB blue, green, red and 0.
	 */
	public static int[] splitComponents(int value) {
		return new int[] { value & 0xFF, (value >> 8) & 0xFF, (value >> 16) & 0xFF, (value >>> 24) };
	}

	/**
	 * Resolves the colour for a shape; the shape is read only for a shade, and may be null.
	 */
	public Color toColor(DrawingShape shape) {
		switch (type) {
		case 8:
			return new DefaultColorTable().colorAt(value);
		case 16: {
			Color base = Color.white;
			ColorValue fill = shape != null ? shape.getFillProperties().getColor() : null;
			if (fill != null && fill.getType() != 16) {
				base = fill.toColor(shape);
			}
			int target = (value & 0xF00) == 0x200 ? 0 : 255;
			double kept = ((value >> 16) & 0xFF) / 255.0;
			return new Color(mix(base.getRed(), target, kept), mix(base.getGreen(), target, kept),
					mix(base.getBlue(), target, kept));
		}
		default:
			return new Color(value);
		}
	}

	private static int mix(int component, int target, double kept) {
		return (int) Math.round(component * kept + target * (1 - kept));
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof ColorValue)) {
			return false;
		}
		ColorValue other = (ColorValue) obj;
		return type == other.type && value == other.value;
	}

	public int hashCode() {
		return type * 31 + value;
	}
}
