package com.tf.drawing;

/**
 * Stands for one property of a property set and carries the value its typed getter gives while
 * the property is unset.
 */
public class PropertyKey {

	private final Object defaultValue;

	public PropertyKey(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}
}
