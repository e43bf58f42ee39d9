package com.tf.common.event;

import java.util.EventListener;

/**
 * Listens for value changes of a control, such as a TFNumberSpinner.
 */
public interface ValueChangeListener extends EventListener {

	void onValueChanged(ValueChangeEvent evt);
}
