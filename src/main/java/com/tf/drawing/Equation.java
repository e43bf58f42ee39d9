package com.tf.drawing;

/**
 * One formula of a preset shape: an operator applied to its arguments.
 */
public class Equation {

	/** VML formula operators, indexed by operator code. */
	public static final String[] OPERATOR_NAMES = { "val", "sum", "prod", "mid", "abs", "min", "max", "if",
			"mod", "atan2", "sin", "cos", "cosatan2", "sinatan2", "sqrt", "sumangle", "ellipse", "tan" };

	private final int operator;
	private final EquationParam[] arguments;

	public Equation(int operator, EquationParam[] arguments) {
		this.operator = operator;
		this.arguments = arguments;
	}

	public int getOperator() {
		return operator;
	}

	public EquationParam[] getArguments() {
		return arguments;
	}
}
