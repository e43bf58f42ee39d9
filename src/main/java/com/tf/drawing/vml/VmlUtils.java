package com.tf.drawing.vml;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Parsing of VML attribute values.
 */
public class VmlUtils {

	/**
	 * A fraction written with an f suffix is in 65536ths (16384f is 0.25); any other number is
	 * itself, with a unit after it (2pt, 50%) dropped.
	 */
	public static double parseLength(String text) {
		text = text.trim();
		if (text.endsWith("f")) {
			return Double.parseDouble(text.substring(0, text.length() - 1)) / 65536;
		}
		int end = text.length();
		while (end > 0 && !Character.isDigit(text.charAt(end - 1)) && text.charAt(end - 1) != '.') {
			end--;
		}
		return Double.parseDouble(text.substring(0, end));
	}

	/**
	 * t and true are true; anything else, such as f or false, is false.
	 */
	public static Boolean parseBoolean(String text) {
		text = text.trim();
		return Boolean.valueOf(text.equalsIgnoreCase("t") || text.equalsIgnoreCase("true"));
	}

	/**
	 * Splits points such as "10800,0;0,10800": points apart by the first separator, the two parts
	 * of a point by the second.
	 */
	public static VmlCoordinate[] splitCoordinates(String text, String pointSeparator, String partSeparator) {
		ArrayList points = new ArrayList();
		StringTokenizer tokens = new StringTokenizer(text, pointSeparator);
		while (tokens.hasMoreTokens()) {
			String point = tokens.nextToken();
			int split = point.indexOf(partSeparator);
			if (split < 0) {
				points.add(new VmlCoordinate(point.trim(), ""));
			} else {
				points.add(new VmlCoordinate(point.substring(0, split).trim(),
						point.substring(split + partSeparator.length()).trim()));
			}
		}
		return (VmlCoordinate[]) points.toArray(new VmlCoordinate[points.size()]);
	}

	/**
	 * Splits a comma-separated list of whole numbers, such as "270,180,90,0".
	 */
	public static int[] parseParameters(String text) {
		StringTokenizer tokens = new StringTokenizer(text, ", ");
		int[] values = new int[tokens.countTokens()];
		for (int i = 0; i < values.length; i++) {
			values[i] = Integer.parseInt(tokens.nextToken());
		}
		return values;
	}
}
