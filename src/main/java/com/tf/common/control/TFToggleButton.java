package com.tf.common.control;

import javax.swing.JToggleButton;

/**
 * A tool bar toggle button. Like other tool bar buttons it does not take the keyboard focus.
 */
public class TFToggleButton extends JToggleButton {

	public TFToggleButton() {
		setFocusable(false);
	}
}
