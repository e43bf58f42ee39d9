package com.tf.drawing;

/**
 * A piece of text, such as one command of a path with its points.
 */
public class TextPart {

	private final String text;

	public TextPart(String text) {
		this.text = text;
	}

	public String toString() {
		return text;
	}
}
