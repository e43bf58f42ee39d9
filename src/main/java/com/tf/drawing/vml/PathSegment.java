package com.tf.drawing.vml;

import com.tf.drawing.TextPart;

/**
 * One segment of a path: its commands and points as text parts, written one after another.
 */
public class PathSegment {

	private final TextPart[] parts;

	public PathSegment(TextPart[] parts) {
		this.parts = parts;
	}

	public TextPart[] getParts() {
		return parts;
	}
}
