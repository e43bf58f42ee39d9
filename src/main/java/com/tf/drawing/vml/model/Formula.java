/*
 * Captures a shape's formula equations as text and writes them out as a VML formulas block. The
 * constructor turns each equation into a string of the operator name followed by its arguments,
 * and toXml wraps each string in its own formula element. The list stays null when the shape is
 * not a container or has no formulas, and toXml then returns null.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.Equation;
import com.tf.drawing.EquationParam;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeFormula;
import com.tf.drawing.vml.parser.VmlAttribute;
import com.tf.drawing.vml.parser.VmlTag;

import java.util.ArrayList;

/**
 * List of the formula equations of a shape.
 */
public class Formula implements ShapeElement {

	/** Equations */
	private ArrayList equations = null;

	/**
	 * Constructs a new equation object
	 */
	public Formula(DrawingShape shape) {
		loadFromShape(shape);
	}

	// ////////////////////////////////////////////////////////////////
	// Accessors
	// ////////////////////////////////////////////////////////////////

	public ArrayList getEquations() {
		return equations;
	}

	// ////////////////////////////////////////////////////////////////
	// Mutators
	// ////////////////////////////////////////////////////////////////

	public void setEquations(ArrayList equations) {
		this.equations = equations;
	}

	// ////////////////////////////////////////////////////////////////
	// Object overridings
	// ////////////////////////////////////////////////////////////////

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("(Formula:").append("eqn=").append(equations).append(")");
		return buf.toString();
	}

	// ////////////////////////////////////////////////////////////////
	// methods
	// ////////////////////////////////////////////////////////////////

	public void loadFromShape(DrawingShape shape) {

		if (shape instanceof ShapeContainer) {
			ShapeContainer container = (ShapeContainer) shape;

			// equations
			if (container.hasProperty(ShapeContainer.FORMULAS)) {
				// Calling loadFromShape again replaces the list only when formulas are present;
				// otherwise the previous list stays.
				equations = new ArrayList();

				ShapeFormula[] array = container.getFormulas();

				for (int i = 0; i < array.length; i++) {
					Equation eq = array[i].getEquation();
					// The operator code indexes OPERATOR_NAMES. joinArguments puts a space before
					// every argument, so the stored text has two spaces after the name: an
					// operator named sum with arguments a and b gives "sum  a b".
					String header = Equation.OPERATOR_NAMES[eq.getOperator()];
					String body = joinArguments(eq.getArguments());
					equations.add(header + " " + body);
				}
			}
		}
	}

	// ////////////////////////////////////////////////////////////////
	// private methods
	// ////////////////////////////////////////////////////////////////

	private String joinArguments(EquationParam[] args) {
		// An empty argument array gives an empty string, so the equation becomes the name plus one
		// space.
		String val = "";

		for (int i = 0; i < args.length; i++) {
			EquationParam arg = args[i];
			val += (" " + arg.toString());
		}

		return val;
	}

	// ////////////////////////////////////////////////////////////////
	// VML export
	// ////////////////////////////////////////////////////////////////

	public String toXml() {
		// caution: equations can be null
		if (equations == null)
			return null;

		StringBuffer buf = new StringBuffer();
		// A non-null but empty list still writes an empty formulas element.
		buf.append("<").append(VmlTag.FORMULAS).append(">");

		if (equations != null) {
			for (int i = 0; i < equations.size(); i++) {
				// Each equation becomes one self-closing formula element on its own line, with the
				// text quoted exactly as stored.
				buf.append("\n").append("<").append(VmlTag.FORMULA).append(" ").append(VmlAttribute.EQUATION)
						.append("=\"").append(equations.get(i)).append("\"/>");
			}
		}

		buf.append("\n</").append(VmlTag.FORMULAS).append(">");
		return buf.toString();
	}
}
