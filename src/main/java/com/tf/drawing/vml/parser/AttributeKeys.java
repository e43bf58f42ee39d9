package com.tf.drawing.vml.parser;

import java.io.Serializable;

/**
 * Keys that attribute sets use for themselves rather than for a VML attribute.
 */
public class AttributeKeys implements Serializable {

	/** The set of an element's VML attributes, inside the set a tag handler receives. */
	public static final AttributeKeys ATTRIBUTES = new AttributeKeys("attributes");
	/** The tag of the element whose attributes a set holds. */
	public static final AttributeKeys NAME = new AttributeKeys("name");
	/** The set that lookups fall back to. */
	public static final AttributeKeys RESOLVE_PARENT = new AttributeKeys("resolver");

	private final String name;

	private AttributeKeys(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}

	/**
	 * A deserialized key is the constant of its name, so lookups find it again.
	 */
	private Object readResolve() {
		return name.equals(ATTRIBUTES.name) ? ATTRIBUTES : name.equals(NAME.name) ? NAME : RESOLVE_PARENT;
	}
}
