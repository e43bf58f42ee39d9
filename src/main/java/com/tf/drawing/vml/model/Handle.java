/*
 * Converts one shape adjustment handle into the attributes of a VML handle element. loadFromShape,
 * run by the constructor, picks the position and polar strings by the handle's type code. It then
 * lets explicit X/Y positions override the position and copies the switch flag. toXmlString writes
 * only the attributes that are set, so a handle with none of them becomes a bare self-closing tag.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.ShapeHandle;
import com.tf.drawing.ValueRange;
import com.tf.drawing.vml.parser.VmlTag;

/**
 * Specifies a single adjustment handle for the custom shape.
 * 
 */
public class Handle {

	// Attributes
	/** Handle's position */
	private String position = null;
	/** Polar anchor point */
	private String polar = null;
	/** Map */
	private java.awt.Point map = new java.awt.Point(0, 1000);
	/** Invert x */
	private boolean invX = false;
	/** Invert y */
	private boolean invY = false;
	/** Switch flag */
	private boolean switchEnabled = false;
	/** Range of handle's x */
	private ValueRange xRange = null;
	/** Range of handle's y */
	private ValueRange yRange = null;
	/** Range of valid radius */
	private java.awt.Point radiusRange = new java.awt.Point(0, 0);

	/**
	 * Constructs a new handle object
	 */
	public Handle(ShapeHandle handle) {
		loadFromShape(handle);
	}

	// ////////////////////////////////////////////////////////////////
	// Accessors
	// ////////////////////////////////////////////////////////////////
	public String getPosition() {
		return position;
	}

	public String getPolar() {
		return polar;
	}

	public java.awt.Point getMap() {
		return map;
	}

	public boolean isInvX() {
		return invX;
	}

	public boolean isInvY() {
		return invY;
	}

	public boolean isSwitch() {
		return switchEnabled;
	}

	public ValueRange getXRange() {
		return xRange;
	}

	public ValueRange getYRange() {
		return yRange;
	}

	public java.awt.Point getRadiusRange() {
		return radiusRange;
	}

	// ////////////////////////////////////////////////////////////////
	// Mutators
	// ////////////////////////////////////////////////////////////////

	public void setPosition(String position) {
		this.position = position;
	}

	public void setPolar(String polar) {
		this.polar = polar;
	}

	public void setMap(java.awt.Point map) {
		this.map = map;
	}

	public void setInvX(boolean invX) {
		this.invX = invX;
	}

	public void setInvY(boolean invY) {
		this.invY = invY;
	}

	public void setSwitch(boolean switchEnabled) {
		this.switchEnabled = switchEnabled;
	}

	public void setXRange(ValueRange xRange) {
		this.xRange = xRange;
	}

	public void setYRange(ValueRange yRange) {
		this.yRange = yRange;
	}

	public void setRadiusRange(java.awt.Point radiusRange) {
		this.radiusRange = radiusRange;
	}

	// ////////////////////////////////////////////////////////////////
	// Object overridings
	// ////////////////////////////////////////////////////////////////

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("(Handle:").append("position=").append(position).append(",").append("polar=").append(polar).append(
				",").append("map=").append(map).append(",").append("invx=").append(invX).append(",").append("invy=")
				.append(invY).append(",").append("switch=").append(switchEnabled).append(",").append("xrange=").append(
						xRange).append(",").append("yrange=").append(yRange).append(",").append("radiusrange=").append(
						radiusRange).append(")");

		return buf.toString();
	}

	protected void loadFromShape(ShapeHandle handle) {
		// Type 0 carries only a position, 1 only a polar string, and 2 both. Type 3 builds a polar
		// point from separate X and Y parts as "x,y". Any other code sets neither here.
		switch (handle.getType()) {
		case 0:
			setPosition(handle.getPosition());
			break;

		case 1:
			setPolar(handle.getPolar());
			break;

		case 2:
			setPosition(handle.getPosition());
			setPolar(handle.getPolar());
			break;

		case 3:
			setPolar(handle.getPolarX() + "," + handle.getPolarY());
			break;

		default:
			break;
		}

		// When positionX exists, it replaces whatever position the switch chose. positionY is
		// appended only together with an X, so X "#0" and Y "10" give "#0,10". A Y with no X is
		// ignored.
		String position = null;
		if (handle.getPositionX() != null) {
			position = handle.getPositionX().toString();
			if (handle.getPositionY() != null) {
				position += "," + handle.getPositionY();
			}
			setPosition(position);
		}
		setSwitch(handle.isSwitch());
	}

	// ////////////////////////////////////////////////////////////////
	// VML export
	// ////////////////////////////////////////////////////////////////

	public String toXmlString() {
		StringBuffer buf = new StringBuffer();
		buf.append("<").append(VmlTag.HANDLE);

		if (position != null) {
			buf.append(" position=\"").append(position).append("\"");
		}
		if (polar != null) {
			buf.append(" polar=\"").append(polar).append("\"");
		}
		// switch is written only when true, as switch="true".
		if (switchEnabled) {
			buf.append(" switch=\"").append(switchEnabled).append("\"");
		}
		// Ranges are written as min,max; for example, min 0 and max 21600 give xrange="0,21600".
		// loadFromShape sets neither range, so they appear only after setXRange or setYRange.
		if (xRange != null) {
			buf.append(" xrange=\"").append(xRange.getMin()).append(",").append(xRange.getMax()).append("\"");
		}
		if (yRange != null) {
			buf.append(" yrange=\"").append(yRange.getMin()).append(",").append(yRange.getMax()).append("\"");
		}

		buf.append("/>");
		return buf.toString();
	}

}
