package com.tf.drawing;

/**
 * A formula of a preset shape.
 */
public class ShapeFormula {

	private final Equation equation;

	public ShapeFormula(Equation equation) {
		this.equation = equation;
	}

	public Equation getEquation() {
		return equation;
	}
}
