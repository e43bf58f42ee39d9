package com.tf.drawing;

/**
 * Names one property of a property set and carries the value its typed getter gives while the
 * property is unset.
 */
public class PropertyKey {

	private final String name;
	private final Object defaultValue;

	public PropertyKey(String name, Object defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	public String toString() {
		return name;
	}
}
