/*
 * An enumeration that is exhausted from the start: hasMoreElements is false and nextElement always
 * throws.
 */
package com.tf.drawing.vml.parser;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An enumeration of nothing.
 */
public class EmptyEnumeration implements Enumeration {

	public boolean hasMoreElements() {
		return false;
	}

	public Object nextElement() {
		throw new NoSuchElementException();
	}
}
