/*
 * Names the VML attributes that ShapeBuilder copies from an element into an attribute set and
 * later reads back through these constants. Each instance is a key compared by identity, since
 * equals is not overridden, so only the constant itself finds a value stored under it; readResolve
 * keeps that true across serialization by returning the instance VmlNameLookup holds for the name.
 */
package com.tf.drawing.vml.parser;

import java.io.Serializable;

/**
 * A VML attribute name; toString gives the name as written in the XML.
 */
public class VmlAttribute implements Serializable {

	/**
	 * ShapeBuilder reads a value of the form _x0000_sN as shape id N, so _x0000_s1025 gives 1025;
	 * a value of any other form is ignored.
	 */
	public static final VmlAttribute ID = new VmlAttribute("id");
	/** A shape's reference to its shape type (#_x0000_tN), or a fill's or shadow's kind. */
	public static final VmlAttribute SHAPE_TYPE = new VmlAttribute("type");
	/**
	 * Applied after the type reference, so when both are present o:spt decides the shape type.
	 */
	public static final VmlAttribute SHAPE_TYPE_ID = new VmlAttribute("o:spt");
	/**
	 * Read as width,height; when only coordorigin is given, ShapeBuilder assumes 21600,21600, so
	 * origin 100,200 gives the space from 100,200 to 21700,21800.
	 */
	public static final VmlAttribute COORD_SIZE = new VmlAttribute("coordsize");
	public static final VmlAttribute COORD_ORIGIN = new VmlAttribute("coordorigin");
	public static final VmlAttribute ADJ = new VmlAttribute("adj");
	public static final VmlAttribute FILL = new VmlAttribute("fill");
	public static final VmlAttribute FILL_COLOR = new VmlAttribute("fillcolor");
	public static final VmlAttribute STROKE = new VmlAttribute("stroke");
	public static final VmlAttribute STROKE_COLOR = new VmlAttribute("strokecolor");
	/**
	 * Parsed as a length with its unit dropped, so 2pt is stored as 2.0.
	 */
	public static final VmlAttribute STROKE_WEIGHT = new VmlAttribute("strokeweight");
	// v:path
	public static final VmlAttribute FILLED = new VmlAttribute("fillok");
	public static final VmlAttribute STROKED = new VmlAttribute("strokeok");
	public static final VmlAttribute SHADOWED = new VmlAttribute("shadowok");
	public static final VmlAttribute VISIBLE = new VmlAttribute("visible");
	/** The connection type of a path: none or rect. */
	public static final VmlAttribute TYPE = new VmlAttribute("o:connecttype");
	public static final VmlAttribute COORDINATES = new VmlAttribute("o:connectlocs");
	public static final VmlAttribute PARAMETERS = new VmlAttribute("o:connectangles");
	// v:imagedata and v:image
	public static final VmlAttribute CROP_LEFT = new VmlAttribute("cropleft");
	public static final VmlAttribute CROP_TOP = new VmlAttribute("croptop");
	public static final VmlAttribute CROP_RIGHT = new VmlAttribute("cropright");
	public static final VmlAttribute CROP_BOTTOM = new VmlAttribute("cropbottom");
	// v:f
	public static final VmlAttribute EQUATION = new VmlAttribute("eqn");
	/**
	 * The same instance as EQUATION, so both names store and read the one eqn value; it is not
	 * listed a second time in ATTRIBUTES.
	 */
	public static final VmlAttribute DATA = EQUATION;
	// v:fill, v:stroke and v:shadow
	public static final VmlAttribute ON = new VmlAttribute("on");
	public static final VmlAttribute COLOR = new VmlAttribute("color");
	public static final VmlAttribute COLOR2 = new VmlAttribute("color2");
	public static final VmlAttribute OPACITY = new VmlAttribute("opacity");
	public static final VmlAttribute OPACITY2 = new VmlAttribute("o:opacity2");
	public static final VmlAttribute ANGLE = new VmlAttribute("angle");
	public static final VmlAttribute FOCUS = new VmlAttribute("focus");
	public static final VmlAttribute WEIGHT = new VmlAttribute("weight");
	public static final VmlAttribute LINE_STYLE = new VmlAttribute("linestyle");
	public static final VmlAttribute DASH_STYLE = new VmlAttribute("dashstyle");
	public static final VmlAttribute JOIN_STYLE = new VmlAttribute("joinstyle");
	public static final VmlAttribute END_CAP = new VmlAttribute("endcap");
	public static final VmlAttribute MITER_LIMIT = new VmlAttribute("miterlimit");
	public static final VmlAttribute START_ARROW = new VmlAttribute("startarrow");
	public static final VmlAttribute END_ARROW = new VmlAttribute("endarrow");
	/**
	 * Two lengths in points, x then y, stored in EMUs at 12700 per point: 2pt,3pt gives 25400 and
	 * 38100, and a value without a comma sets only x.
	 */
	public static final VmlAttribute OFFSET = new VmlAttribute("offset");
	public static final VmlAttribute OFFSET2 = new VmlAttribute("offset2");

	/**
	 * Every constant above, with DATA counted once as EQUATION.
	 */
	public static final VmlAttribute[] ATTRIBUTES = { ID, SHAPE_TYPE, SHAPE_TYPE_ID, COORD_SIZE,
			COORD_ORIGIN, ADJ, FILL, FILL_COLOR, STROKE, STROKE_COLOR, STROKE_WEIGHT, FILLED, STROKED, SHADOWED,
			VISIBLE, TYPE, COORDINATES, PARAMETERS, CROP_LEFT, CROP_TOP, CROP_RIGHT, CROP_BOTTOM, EQUATION, ON,
			COLOR, COLOR2, OPACITY, OPACITY2, ANGLE, FOCUS, WEIGHT, LINE_STYLE, DASH_STYLE, JOIN_STYLE, END_CAP,
			MITER_LIMIT, START_ARROW, END_ARROW, OFFSET, OFFSET2 };

	private final String name;

	public VmlAttribute(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}

	/**
	 * A deserialized attribute is the constant of its name, so lookups and == find it again.
	 */
	private Object readResolve() {
		// An unknown name keeps the deserialized instance, which then matches no key stored under
		// a constant.
		return VmlNameLookup.hasAttribute(name) ? VmlNameLookup.getAttribute(name) : this;
	}
}
