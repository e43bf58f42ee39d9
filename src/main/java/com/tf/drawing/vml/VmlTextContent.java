package com.tf.drawing.vml;

/**
 * A path given as VML path text, taken as it is.
 */
public class VmlTextContent extends VmlContent {

	private final String text;

	public VmlTextContent(String text) {
		super(new PathSegment[0]);
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
