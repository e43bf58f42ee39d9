package com.tf.drawing.vml.parser;

import java.util.Enumeration;

/**
 * A read-only set of attributes, each a key with a value.
 */
public interface AttributeSet {

	int size();

	Enumeration keys();

	/**
	 * The value of the key, or null when the set has none.
	 */
	Object getAttribute(Object key);
}
