package com.tf.drawing;

import java.awt.Color;

/**
 * A palette of RGB values (0xRRGGBB); a type-8 ColorValue is an index into it.
 */
public class ColorTable {

	private final int[] colors;

	public ColorTable(int[] colors) {
		this.colors = colors;
	}

	/**
	 * The first index holding the RGB value, or -1.
	 */
	public int indexOf(int rgb) {
		for (int i = 0; i < colors.length; i++) {
			if (colors[i] == rgb) {
				return i;
			}
		}
		return -1;
	}

	public boolean contains(int rgb) {
		return indexOf(rgb) != -1;
	}

	public Color colorAt(int index) {
		return new Color(colors[index]);
	}
}
