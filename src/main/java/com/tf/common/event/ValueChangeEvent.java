package com.tf.common.event;

import java.util.EventObject;

/**
 * Tells a ValueChangeListener that the value of its source control has changed.
 */
public class ValueChangeEvent extends EventObject {

	public ValueChangeEvent(Object source) {
		super(source);
	}
}
