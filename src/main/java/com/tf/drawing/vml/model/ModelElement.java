package com.tf.drawing.vml.model;

/**
 * An element of the VML model, written out as XML.
 */
public interface ModelElement {

	/**
	 * The element's XML, or null when it has nothing to write.
	 */
	String toXml();
}
