package com.tf.drawing.vml.model;

import com.tf.drawing.vml.export.VmlExportHelper;

import java.awt.Color;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * ShapeAttributes is a data structure class for the attributes of a VML shape element.
 */
public class ShapeAttributes 
{
	private double opacity = 1.0; // default 1.0
	private Color chromaKey = null;
	private boolean stroke = true;
	private Color strokeColor = Color.black; 
	private double strokeWeight = 0.75;
	private boolean fill = true;
	private Color fillColor = Color.white;
	private boolean print = true;

	/**
	 * Returns opacity
	 * @return opacity
	 */
	public double getOpacity() {
		return opacity;
	}
	
	/**
	 * Returns chromaKey
	 * @return chromaKey
	 */
	public Color getChromaKey() {
		return chromaKey;
	}
	
	/**
	 * Returns stroke. stroke is boolean. true means on. false means off 
	 * @return stroke
	 */
	public boolean isStroke() {
		return stroke;
	}
	
	/**
	 * Returns strokeColor
	 * @return strokeColor
	 */
	public Color getStrokeColor() {
		return strokeColor;
	}
	
	/**
	 * Returns strokeWeight
	 * @return strokeWeight
	 */
	public double getStrokeWeight() {
		return strokeWeight;
	}
	
	/**
	 * Returns fill. fill is boolean. 
	 * @return fill
	 */
	public boolean isFill() {
		return fill;
	}
	
	/**
	 * Returns fillColor
	 * @return fillColor
	 */
	public Color getFillColor() {
		return fillColor;
	}
	
	/**
	 * Returns print. print is boolean. 
	 * @return print
	 */
	public boolean isPrint() {
		return print;
	}
	
	/**
	 * Sets opacity is double. default is 1.0.
	 */
	public void setOpacity(double opacity) {
		this.opacity = opacity;
	}
	
	/**
	 * Sets chromaKey is Color. default is null.
	 */
	public void setChromaKey(Color chromaKey) {
		this.chromaKey = chromaKey;
	}
	
	/**
	 * Sets stroke is boolean. true means on. false means off
	 */
	public void setStroke(boolean stroke) {
		this.stroke = stroke;
	}
	
	/**
	 * Sets strokeColor is Color.
	 */
	public void setStrokeColor(Color strokeColor) {
		this.strokeColor = strokeColor;
	}
	
	/**
	 * Sets strokeWeight is double.
	 */
	public void setStrokeWeight(double strokeWeight) {
		this.strokeWeight = strokeWeight;
	}
	
	/**
	 * Sets fill is boolean.
	 */
	public void setFill(boolean fill) {
		this.fill = fill;
	}
	
	/**
	 * Sets fillColor is Color.
	 */
	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}
	
	/**
	 * Sets print is boolean.
	 */
	public void setPrint(boolean print) {
		this.print = print;
	}

	/**
	 * Copies all members from passed ShapeAttributes.
	 * @param attrs the argument ShapeAttributes.
	 */
	public void copyFrom(ShapeAttributes attrs) {
	    // A null source leaves every field unchanged.
	    if (attrs == null) {
	    	return;
	    }
	    opacity = attrs.getOpacity();
	    // Colors are shared by reference; java.awt.Color is immutable, so no mutable state is
	    // aliased.
	    chromaKey = attrs.getChromaKey();
	    stroke = attrs.isStroke();
	    strokeColor = attrs.getStrokeColor();
	    strokeWeight = attrs.getStrokeWeight();
	    fill = attrs.isFill();
	    fillColor = attrs.getFillColor();
	    print = attrs.isPrint();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("(ShapeAttrs:")
		  .append("opacity=")
		  .append(opacity)
		  .append(",chromakey=")
		  .append(chromaKey)
		  .append(",stroke=")
		  .append(stroke)
		  .append(",strokecolor=")
		  .append(strokeColor)
		  .append(",strokeweight=")
		  .append(strokeWeight)
		  .append(",fill=")
		  .append(fill)
		  .append(",fillcolor=")
		  .append(fillColor)
		  .append(",print=")
		  .append(print)
		  .append(")");
		return sb.toString();
	}
	
	/**
	 * Returns the non-default attributes as a VML attribute string.
	 */
	public String toXml() {
		// Builds attributes only, each with a leading space and no element name, for appending
		// into an enclosing tag. All defaults give an empty string, not null. Opacity is not
		// written here.
		StringBuffer sb = new StringBuffer();
		// The US formatter gives the point as decimal separator in every locale, so 1.5 comes out
		// as "1.5pt".
		NumberFormat format = NumberFormat.getInstance(Locale.US);
		
		if (chromaKey != null) {
			sb.append(" chromakey=\"").append(VmlExportHelper.colorToHex(chromaKey)).append("\"");
		}
		if (!stroke) {
			// Appending the boolean writes the word "false".
			sb.append(" stroke=\"").append(stroke).append("\"");
		}
		if (!Color.BLACK.equals(strokeColor)) {
			sb.append(" strokecolor=\"").append(VmlExportHelper.colorToHex(strokeColor)).append("\"");
		}
		// Each check here mirrors a field initializer above. Change both together, or defaults
		// will be written or non-defaults dropped.
		if (strokeWeight != 0.75) {
			sb.append(" strokeweight=\"").append(format.format(strokeWeight)).append("pt\"");
		}
		if( ! fill ) {
			sb.append(" fill=\"").append(fill).append("\"");		
		}
		if( ! Color.white.equals(fillColor)) {
			sb.append(" fillcolor=\"").append(VmlExportHelper.colorToHex(fillColor)).append("\"");
		}
		if( ! print) {
			sb.append(" print=\"").append(print).append("\"");
		}
	    return sb.toString();
	}
}
