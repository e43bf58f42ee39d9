package com.tf.drawing.vml;

import com.tf.drawing.ColorValue;
import com.tf.drawing.DefaultColorTable;
import com.tf.drawing.vml.export.VmlExportHelper;

/**
 * A colour read from VML text: #rrggbb or one of the sixteen HTML colour names, optionally
 * followed by a bracketed index (red [10]) that is dropped. An unknown name is black.
 */
public class VmlColor extends ColorValue {

	/** The HTML names of the default colour table's colours, in its order. */
	private static final String[] NAMES = { "black", "white", "red", "lime", "blue", "yellow", "fuchsia", "aqua",
			"maroon", "green", "navy", "olive", "purple", "teal", "silver", "gray" };

	public VmlColor(String text) {
		super(parse(text));
	}

	private static int parse(String text) {
		String name = text.trim();
		int space = name.indexOf(' ');
		if (space > 0) {
			name = name.substring(0, space);
		}
		if (name.startsWith("#")) {
			return Integer.parseInt(name.substring(1), 16);
		}
		int index = VmlExportHelper.indexOfString(NAMES, name.toLowerCase());
		return index < 0 ? 0 : new DefaultColorTable().colorAt(index).getRGB() & 0xFFFFFF;
	}
}
