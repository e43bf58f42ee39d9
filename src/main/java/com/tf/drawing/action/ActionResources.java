package com.tf.drawing.action;

import java.util.ResourceBundle;

/**
 * Gives the display names of drawing actions, read from ActionResources.properties.
 */
public final class ActionResources {

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.tf.drawing.action.ActionResources");

	private ActionResources() {
	}

	/**
	 * Returns the name stored for the key.
	 */
	public static String getString(String key) {
		return BUNDLE.getString(key);
	}
}
