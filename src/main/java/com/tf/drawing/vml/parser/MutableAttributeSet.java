package com.tf.drawing.vml.parser;

/**
 * An attribute set whose attributes can be set.
 */
public interface MutableAttributeSet extends AttributeSet {

	void setAttribute(Object key, Object value);
}
