package com.tf.drawing.vml;

/**
 * The content of VML shape data: a path as a list of segments.
 */
public class VmlContent {

	private final PathSegment[] segments;

	public VmlContent(PathSegment[] segments) {
		this.segments = segments;
	}

	public PathSegment[] getSegments() {
		return segments;
	}
}
