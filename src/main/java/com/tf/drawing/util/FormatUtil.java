package com.tf.drawing.util;

import com.tf.drawing.ExtShapeProperties;
import com.tf.drawing.FillProperties;
import com.tf.drawing.ImageTable;
import com.tf.drawing.StyleContext;
import com.tf.xcom.control.TFXColorChooser;

/**
 * Static helpers through which the format dialog moves its fill and line panels into a format,
 * handed on to FillChooserBinder.
 */
public class FormatUtil {

	/**
	 * Reads the fill panel into the fill format.
	 */
	public static void applyFillFormat(FillProperties fillProps, TFXColorChooser chooser, ImageTable imageTable, StyleContext styleContext) {
		FillChooserBinder.readFill(fillProps, chooser, imageTable, styleContext);
	}

	/**
	 * Reads the line panel into the line format.
	 */
	public static void applyLineFormat(ExtShapeProperties lineProps, TFXColorChooser chooser, ImageTable imageTable, StyleContext styleContext) {
		FillChooserBinder.readLineFill(lineProps, chooser, imageTable, styleContext);
	}

	/**
	 * Shows the fill of the sheet's style shape in the panel and selects the style fill.
	 */
	public static void applyBackgroundFill(TFXColorChooser chooser, StyleContext styleContext) {
		FillChooserBinder.applyStyleFill(chooser, styleContext);
	}
}
