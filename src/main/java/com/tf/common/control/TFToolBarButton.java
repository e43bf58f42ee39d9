package com.tf.common.control;

import javax.swing.JButton;

/**
 * A tool bar button. Like other tool bar buttons it does not take the keyboard focus.
 */
public class TFToolBarButton extends JButton {

	public TFToolBarButton() {
		setFocusable(false);
	}
}
