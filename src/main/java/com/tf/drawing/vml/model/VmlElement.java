/*
 * Base of the VML model. It holds the drawing shape being exported plus the attributes common to
 * all elements: identity attributes, the overlap and in-cell flags, wrap data and z-order. The
 * identity is filled from the shape at construction. Subclasses add their own outline and markup
 * through getOutline and toXml.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;

import java.awt.Rectangle;
import java.awt.geom.Area;

public abstract class VmlElement implements ModelElement {

	/**
	 * Null when the no-argument constructor is used; subclass constructors read it during their
	 * own construction.
	 */
	protected DrawingShape shape;

	public final static int WRAP_UNSPECIFIED = 0;
	public final static int WRAP_NONE = 1;
	public final static int WRAP_SQUARE = 2;
	public final static int WRAP_TIGHT = 3;
	public final static int WRAP_THROUGH = 4;
	public final static int WRAP_TOP_AND_BOTTOM = 5;

	/**
	 * Indexed by the WRAP_* constants, so WRAP_TIGHT (3) gives "tight", and WRAP_UNSPECIFIED maps
	 * to an empty name.
	 */
	public final static String[] WRAP_NAMES = { "", "none", "square", "tight",
			"through", "topAndBottom" };

	public final static int WRAP_SIDE_BOTH = 0;
	public final static int WRAP_SIDE_LEFT = 1;
	public final static int WRAP_SIDE_RIGHT = 2;
	public final static int WRAP_SIDE_LARGEST = 3;

	/**
	 * Indexed by the WRAP_SIDE_* constants in the same way, so WRAP_SIDE_RIGHT (2) gives "right".
	 */
	public final static String[] WRAP_SIDE_NAMES = { "both", "left", "right",
			"largest" };

	// id,coordsize,coordorigin,wrapcoords, style data
	protected CoreAttributes identity;
	protected boolean allowOverlap = true;
	protected boolean allowInCell = true;
	protected LockData wrap;
	protected int zIndex;

	public static final int MAX_Z_INDEX = 206;

	/**
	 * Leaves shape and identity null, so getPositioning, setPositioning and copyFrom need identity
	 * to be set by other means first.
	 */
	public VmlElement() {
	}

	public VmlElement(DrawingShape dShape) {
		shape = dShape;
		initFromShape();
	}

	public CoreAttributes getIdentity() {
		return identity;
	}

	public ShapeStyle getPositioning() {
		return identity.getStyle();
	}

	public void setPositioning(ShapeStyle style) {
		identity.setStyle(style);
	}

	public LockData getWrap() {
		return wrap;
	}

	public int getZIndex() {
		return zIndex;
	}

	public boolean isAllowOverlap() {
		return allowOverlap;
	}

	public boolean isAllowInCell() {
		return allowInCell;
	}

	public void setAllowOverlap(boolean allowOverlap) {
		this.allowOverlap = allowOverlap;
	}

	public void setAllowInCell(boolean allowInCell) {
		this.allowInCell = allowInCell;
	}

	/**
	 * Takes the largest value from 206 down whose digits end the string. For example, "z-index:12"
	 * gives 12 rather than 2. When nothing from 1 to 206 matches, zIndex is left unchanged.
	 */
	protected void parseZIndex(String str) {
		// back to front - since we could end with 1;
		for (int i = MAX_Z_INDEX; i > 0; --i) {
			String suffix = "" + i;
			if (str.endsWith(suffix)) {
				zIndex = i;
				break;
			}
		}
	}

	public void setWrap(LockData wrap) {
		this.wrap = wrap;
	}

	public void setZIndex(int zIndex) {
		this.zIndex = zIndex;
	}

	// the element's outline as an area
	public abstract Area getOutline();

	public String toString() {
		return new StringBuffer("[GroupElement:").append(describeFields())
				.append("]").toString();
	}

	protected void copyFrom(VmlElement src) {
		if (src == null)
			return;
		// Copies the identity, the two flags and the z-index; wrap and the shape keep their
		// current values.
		identity.copyFrom(src.getIdentity());
		allowOverlap = src.isAllowOverlap();
		allowInCell = src.isAllowInCell();
		zIndex = src.getZIndex();
	}

	protected String describeFields() {
		return new StringBuffer()
				.append("objectType=").append(zIndex)
				.append("\n").append(identity)
				.append("\n").append(wrap)
				.append("\n").append("o:allowoverlap=").append(allowOverlap).append(",")
				.append("o:allowincell=").append(allowInCell)
				.toString();
	}

	public boolean isIdentifiable() {
		return false;
	}

	private void initFromShape() {
		// Identity must be created first, because getPositioning below reads its style.
		identity = new CoreAttributes(this.isIdentifiable());
		
		// Copy all properties from drawing shape to vml one
		if (shape.isSet(DrawingShape.SHAPE_ID)) {
			// A shape id of 1025 becomes the id "_x0000_s1025".
			identity.setId("_x0000_s" + shape.getShapeId());
		}

		
		if (shape.isSet(DrawingShape.COORD_SPACE)) {
			// The origin and size come from the bounding rectangle of the coordinate space's
			// shape.
			Rectangle rect = shape.getCoordSpace().getShape().getBounds();
			identity.setCoordOrigin(rect.getLocation());
			identity.setCoordSize(rect.getSize());
		}
		
		if (shape.isSet(DrawingShape.WRAP_POLYGON)) {
			identity.setWrapCoords(shape.getWrapPolygon());
		}
		
		ShapeStyle style = getPositioning();
		if (shape.isSet(DrawingShape.ROTATION)) {
			// Rotation is scaled by 65536, so 90 becomes 5898240.
			style.setRotation(shape.getRotation() * 65536d);
		}
		
		// Both flips give "x y", and a single flip gives "x" or "y". With neither flip set, no
		// flip value is written to the style.
		if (shape.isSet(DrawingShape.FLIP_V) && shape.isSet(DrawingShape.FLIP_H)) {
			style.setFlip("x y");
		} else if (shape.isSet(DrawingShape.FLIP_V)) {
			style.setFlip("y");
		} else if (shape.isSet(DrawingShape.FLIP_H)) {
			style.setFlip("x");
		}
	}

	public abstract String toXml();
}
