package com.tf.drawing.action;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the display names of drawing actions, read from ActionResources.properties.
 */
public final class ActionResources {

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.tf.drawing.action.ActionResources");

	private ActionResources() {
	}

	/**
	 * Returns the name stored for the key, or the key itself when there is none.
	 */
	public static String getString(String key) {
		try {
			return BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
