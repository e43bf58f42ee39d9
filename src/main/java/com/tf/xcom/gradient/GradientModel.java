package com.tf.xcom.gradient;

import java.awt.Color;

/**
 * A gradient as seen by code that only needs its first color.
 */
public interface GradientModel {
	Color getStartColor();
}
