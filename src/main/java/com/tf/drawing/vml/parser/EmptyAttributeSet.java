/*
 * An attribute set that always reports no attributes: size zero, an enumeration with no keys, and
 * null for every lookup.
 */
package com.tf.drawing.vml.parser;

import java.util.Enumeration;

/**
 * An attribute set with no attributes.
 */
public class EmptyAttributeSet implements AttributeSet {

	public int size() {
		return 0;
	}

	public Enumeration keys() {
		return SimpleAttributeSet.getSharedEmptyEnumeration();
	}

	public Object getAttribute(Object key) {
		return null;
	}
}
