/*
 * Holds the settings of a VML image element: the source, four crop values, emboss color, gain,
 * black level, gamma, and the grayscale and bilevel flags. The element is tagged as an image and
 * has no outline. It writes an empty shape-attribute string, and subclasses supply the style and
 * trailing markup.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.Color;
import java.awt.geom.Area;

public abstract class ImageShape extends ShapeObject {

	public static final int CROP_TOP_INDEX = 0;
	public static final int CROP_BOTTOM_INDEX = 1;
	public static final int CROP_LEFT_INDEX = 2;
	public static final int CROP_RIGHT_INDEX = 3;

	private String src;

	// indexed by the CROP_*_INDEX constants
	private int[] crop = new int[4];

	private Color embossColor;

	/**
	 * Gain and gamma start at 1 and black level at 0; the setters store values without checking
	 * them.
	 */
	private int gain = 1;
	private int blackLevel;
	private int gamma = 1;

	private boolean grayscale;

	private boolean bilevel;

	public ImageShape(DrawingShape ds) {
		super(ds);
		tag = VmlTag.IMAGE;
	}

	public String getSrc() {
		return src;
	}

	/**
	 * The index must be one of the CROP_*_INDEX constants; any value outside 0 to 3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getCrop(int index) {
		return crop[index];
	}

	public Color getEmbossColor() {
		return embossColor;
	}

	public int getGain() {
		return gain;
	}

	public int getBlackLevel() {
		return blackLevel;
	}

	public int getGamma() {
		return gamma;
	}

	public boolean isGrayscale() {
		return grayscale;
	}

	public boolean isBilevel() {
		return bilevel;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	/**
	 * Follows the same index rule as getCrop; the value is stored as given.
	 */
	public void setCrop(int index, int val) {
		crop[index] = val;
	}

	public void setEmbossColor(Color embossColor) {
		this.embossColor = embossColor;
	}

	public void setGain(int gain) {
		this.gain = gain;
	}

	public void setBlackLevel(int blackLevel) {
		this.blackLevel = blackLevel;
	}

	public void setGamma(int gamma) {
		this.gamma = gamma;
	}

	public void setGrayscale(boolean grayscale) {
		this.grayscale = grayscale;
	}

	public void setBilevel(boolean bilevel) {
		this.bilevel = bilevel;
	}

	public Area getOutline() {
		return null;
	}

	public String toString() {
		return new StringBuffer("[Image:").append(describeFields())
				.append("\n").append("src=").append(src).append(",")
				.append("croptop=").append(crop[CROP_TOP_INDEX]).append(",")
				.append("cropbottom=").append(crop[CROP_BOTTOM_INDEX]).append(",")
				.append("cropleft=").append(crop[CROP_LEFT_INDEX]).append(",")
				.append("cropright=").append(crop[CROP_RIGHT_INDEX]).append(",")
				.append("embosscolor=").append(embossColor).append(",")
				.append("gain=").append(gain).append(",").append("blacklevel=")
				.append(blackLevel).append(",").append("gamma=").append(gamma)
				.append(",").append("grayscale=").append(grayscale).append(",")
				.append("bilevel=").append(bilevel).append("]").toString();
	}

	/**
	 * This method is public here and returns an empty string rather than null, so toXmlElement
	 * still appends the separating space before it.
	 */
	public String shapeAttributes() {
		return "";
	}

	protected abstract String styleAttributes();

	protected abstract String trailingXml();

}
