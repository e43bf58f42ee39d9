package com.tf.drawing;

/**
 * Data a shape carries, held as text; toString gives the text.
 */
public class ShapeData {

	private String value;

	public void setValue(String value) {
		this.value = value;
	}

	public String toString() {
		return value;
	}
}
