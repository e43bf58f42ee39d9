package com.tf.common.control;

import javax.swing.JToolBar;

/**
 * A tool bar that cannot be dragged off its container.
 */
public class TFToolBar extends JToolBar {

	public TFToolBar() {
		setFloatable(false);
	}
}
