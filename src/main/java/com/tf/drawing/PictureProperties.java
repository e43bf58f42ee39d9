package com.tf.drawing;

import java.awt.Color;

/**
 * The picture settings of a shape: its crop (each edge the fraction cut off that side), gain,
 * black level, gamma, chroma key and grayscale and bi-level switches.
 */
public class PictureProperties extends PropertyMap {

	public static final PropertyKey CROP = new PropertyKey(null);
	public static final PropertyKey GAIN = new PropertyKey(new Double(1.0));
	public static final PropertyKey BLACK_LEVEL = new PropertyKey(new Double(0.0));
	public static final PropertyKey GAMMA = new PropertyKey(new Integer(1));
	public static final PropertyKey CHROMA_KEY = new PropertyKey(Color.white);
	public static final PropertyKey GRAYSCALE = new PropertyKey(Boolean.FALSE);
	public static final PropertyKey BILEVEL = new PropertyKey(Boolean.FALSE);
	public static final PropertyKey BLIP = new PropertyKey(new Integer(0));

	public CropRect getCropRect() {
		return (CropRect) valueOf(CROP);
	}

	public void setCrop(CropRect crop) {
		setProperty(CROP, crop);
	}

	public double getGain() {
		return doubleValue(GAIN);
	}

	public double getBlackLevel() {
		return doubleValue(BLACK_LEVEL);
	}

	public int getGamma() {
		return intValue(GAMMA);
	}

	public Color getChromaKey() {
		return (Color) valueOf(CHROMA_KEY);
	}

	public boolean isGrayscale() {
		return booleanValue(GRAYSCALE);
	}

	public boolean isBilevel() {
		return booleanValue(BILEVEL);
	}

	public int getBlipId() {
		return intValue(BLIP);
	}
}
