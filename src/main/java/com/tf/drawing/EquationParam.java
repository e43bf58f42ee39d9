package com.tf.drawing;

/**
 * An argument of an equation as VML writes it: a number, #n for an adjust value, @n for another
 * formula's result, or a name such as width.
 */
public class EquationParam {

	private final String text;

	public EquationParam(String text) {
		this.text = text;
	}

	public String toString() {
		return text;
	}
}
