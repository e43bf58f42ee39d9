/*
 * Holds a text box's id and its four insets, indexed by the INSET_* constants. As a shape element
 * its markup is empty, and binding a shape does nothing.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;

public class TextBox implements ShapeElement {
	public static final int INSET_LEFT = 0;
	public static final int INSET_TOP = 1;
	public static final int INSET_RIGHT = 2;
	public static final int INSET_BOTTOM = 3;

	public static final int[] DEFAULT_INSETS = new int[] { 142, 74, 142, 74 };

	private String textBoxId;
	private int[] insets = new int[4];

	/**
	 * Copies the defaults into this box's own array, so setInset does not change DEFAULT_INSETS.
	 */
	public TextBox() {
		for (int i = 0; i < DEFAULT_INSETS.length; i++) {
			insets[i] = DEFAULT_INSETS[i];
		}
	}

	public String getTextBoxId() {
		return textBoxId;
	}

	public void setTextBoxId(String textBoxId) {
		this.textBoxId = textBoxId;
	}

	public int[] getInsets() {
		return insets;
	}

	public int getInset(int type) {
		return insets[type];
	}

	public void setInset(int type, int val) {
		insets[type] = val;
	}

	/**
	 * Stores the caller's array itself. The array needs at least four slots, or getInset and
	 * toString throw for the missing indices.
	 */
	public void setInsets(int[] insets) {
		this.insets = insets;
	}

	public String toString() {
		return new StringBuffer("[TextBox:").append("id=").append(textBoxId)
				.append(",").append("insets=")
				.append("(L=").append(getInset(TextBox.INSET_LEFT))
				.append(",T=").append(getInset(TextBox.INSET_TOP)).append(",R=")
				.append(getInset(TextBox.INSET_RIGHT)).append(",B=")
				.append(getInset(TextBox.INSET_BOTTOM)).append(")")
				.append("]").toString();
	}

	public void bindShape(DrawingShape ds) {
	}

	/**
	 * Returns an empty string rather than null, so ShapeObject still writes a line break for this
	 * element.
	 */
	public String toXml() {
		return "";
	}
}
