package com.tf.drawing.ui;

import com.tf.drawing.vml.model.StrokeData;

/**
 * Static helpers for the line format controls: the fixed tables of line styles and dash styles
 * shown by the line style chooser, and the "NAME:value" action commands the chooser fires.
 */
public final class LineStyleUtil {

	/** Line style of each line style row. */
	private static final int[] LINE_STYLES = {
		StrokeData.LINE_SINGLE, StrokeData.LINE_SINGLE, StrokeData.LINE_SINGLE,
		StrokeData.LINE_SINGLE, StrokeData.LINE_SINGLE, StrokeData.LINE_SINGLE,
		StrokeData.LINE_SINGLE, StrokeData.LINE_SINGLE, StrokeData.LINE_SINGLE,
		StrokeData.LINE_THIN_THIN, StrokeData.LINE_THICK_THIN, StrokeData.LINE_THIN_THICK,
		StrokeData.LINE_THICK_BETWEEN_THIN
	};

	/** Width in points of each line style row. */
	private static final double[] LINE_WIDTHS = {
		0.25, 0.5, 0.75, 1, 1.5, 2.25, 3, 4.5, 6,
		3, 4.5, 4.5, 6
	};

	/** Dash style of each dash style row. */
	private static final int[] DASH_STYLES = {
		StrokeData.DASH_SOLID, StrokeData.DASH_ROUND_DOT, StrokeData.DASH_1,
		StrokeData.DASH_DASH, StrokeData.DASH_DASH_DOT, StrokeData.DASH_LONG_DASH,
		StrokeData.DASH_LONG_DASH_DOT, StrokeData.DASH_LONG_DASH_DOT_DOT
	};

	/** Join style of each dash style row. */
	private static final int[] JOIN_STYLES = {
		StrokeData.JOIN_ROUND, StrokeData.JOIN_ROUND, StrokeData.JOIN_MITER,
		StrokeData.JOIN_ROUND, StrokeData.JOIN_ROUND, StrokeData.JOIN_ROUND,
		StrokeData.JOIN_ROUND, StrokeData.JOIN_ROUND
	};

	/** Number of line style rows. */
	static final int LINE_STYLE_COUNT = LINE_STYLES.length;

	private LineStyleUtil() {
	}

	/**
	 * Returns the NAME part of a "NAME:value" command, or the whole command when it has no ':'.
	 */
	public static String getCommandName(String command) {
		int colon = command.indexOf(':');
		return colon < 0 ? command : command.substring(0, colon);
	}

	/**
	 * Returns the text after the first ':' of a command, or "" when it has no ':'.
	 */
	public static String getCommandValue(String command) {
		int colon = command.indexOf(':');
		return colon < 0 ? "" : command.substring(colon + 1);
	}

	public static int getLineStyle(int index) {
		return LINE_STYLES[index];
	}

	public static double getLineWidth(int index) {
		return LINE_WIDTHS[index];
	}

	public static int getDashStyle(int index) {
		return DASH_STYLES[index];
	}

	public static int getJoinStyle(int index) {
		return JOIN_STYLES[index];
	}

	/**
	 * Returns the index of the line style row with this style and width, or -1 when there is none.
	 */
	public static int getStyleIndex(int lineStyle, double width) {
		for (int i = 0; i < LINE_STYLES.length; i++) {
			if (LINE_STYLES[i] == lineStyle && LINE_WIDTHS[i] == width) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns a name for the style at the width, such as "thickthin 4.5pt". A whole width is
	 * written without a fraction ("single 1pt").
	 */
	public static String getStyleId(int lineStyle, double width) {
		StringBuffer buff = new StringBuffer(StrokeData.LINE_NAMES[lineStyle]);
		buff.append(' ');
		if (width == (long) width) {
			buff.append((long) width);
		} else {
			buff.append(width);
		}
		return buff.append("pt").toString();
	}
}
