/*
 * Holds the common VML attributes of a shape element (id, class, style, title, link, link target,
 * alt text and coordinate space) and renders them as an attribute string for export. Values come
 * in through plain setters or all at once through copyFrom. toXmlAttributes writes each value only
 * when it is non-null or differs from its default, so a fresh object yields only the style
 * attribute, plus coordsize when forced. The forceCoordSize flag is fixed at construction.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.vml.export.VmlExportHelper;

public class CoreAttributes {
	// All valid core attributes
	/** ID */
	private String id = null;
	/** class */
	private String cssClass = null;
	/** shape style */
	private ShapeStyle style = null;
	/** title */
	private String title = null;
	/** hyperlink */
	private String href = null;
	/** target window (if href exists) */
	private String target = null;
	/** alternate text */
	private String alt = null;

	/** default value */
	private final java.awt.Dimension DEFAULT_SIZE = new java.awt.Dimension(21600, 21600);
	/** Coordinate size */
	private java.awt.Dimension coordSize = DEFAULT_SIZE;
	/** default value */
	private final java.awt.Point DEFAULT_ORIGIN = new java.awt.Point(0, 0);
	/** Coordinate origin */
	private java.awt.Point coordOrigin = DEFAULT_ORIGIN;
	/** Wrapping coordinates */
	private java.awt.Point[] wrapCoords = null;

	/**
	 * When true, toXmlAttributes writes coordsize even for the 21600 by 21600 default. Only the
	 * constructor sets it, and copyFrom leaves it unchanged.
	 */
	boolean forceCoordSize = false;

	/**
	 * Constructs a new core attributes object
	 */
	public CoreAttributes(boolean forceCoordSize) {
		// style starts as a fresh ShapeStyle and setStyle refuses null. copyFrom only takes
		// another instance's style, so style is never null through this class's own methods.
		style = new ShapeStyle();
		this.forceCoordSize = forceCoordSize;
	}

	// ////////////////////////////////////////////////////////////////
	// Accessors
	// ////////////////////////////////////////////////////////////////

	public String getId() {
		return id;
	}

	public String getCssClass() {
		return cssClass;
	}

	public ShapeStyle getStyle() {
		return style;
	}

	/**
	 * Sets the style; a null style is ignored
	 * 
	 * @param style The style to set
	 */
	public void setStyle(ShapeStyle style) {
		if (style != null) {
			this.style = style;
		}
	}

	public String getTitle() {
		return title;
	}

	public String getHref() {
		return href;
	}

	public String getTarget() {
		return target;
	}

	public String getAlt() {
		return alt;
	}

	public java.awt.Dimension getCoordSize() {
		return coordSize;
	}

	public java.awt.Point getCoordOrigin() {
		return coordOrigin;
	}

	public java.awt.Point[] getWrapCoords() {
		return wrapCoords;
	}

	// ////////////////////////////////////////////////////////////////
	// Mutators
	// ////////////////////////////////////////////////////////////////

	public void setId(String id) {
		this.id = id;
	}

	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setAlt(String alt) {
		this.alt = alt;
	}

	public void setCoordSize(java.awt.Dimension coordSize) {
		this.coordSize = coordSize;
	}

	public void setCoordOrigin(java.awt.Point coordOrigin) {
		this.coordOrigin = coordOrigin;
	}

	public void setWrapCoords(java.awt.Point[] wrapCoords) {
		this.wrapCoords = wrapCoords;
	}

	// ////////////////////////////////////////////////////////////////
	// methods
	// ////////////////////////////////////////////////////////////////

	/**
	 * Copies all attributes of another CoreAttributes object into this one.
	 * 
	 * @param attrs The object whose attributes will be copied
	 */
	public void copyFrom(CoreAttributes attrs) {
		// A null source leaves every field unchanged.
		if (attrs == null) {
			// null reference
			return;
		}
		// References are copied, not values. Afterwards both objects share the same ShapeStyle,
		// Dimension, Point and wrap array, so changing one of these in place shows in both.
		// forceCoordSize is not copied.
		id = attrs.getId();
		cssClass = attrs.getCssClass();
		style = attrs.getStyle();
		title = attrs.getTitle();
		href = attrs.getHref();
		target = attrs.getTarget();
		alt = attrs.getAlt();
		coordSize = attrs.getCoordSize();
		coordOrigin = attrs.getCoordOrigin();
		wrapCoords = attrs.getWrapCoords();
	}

	// ////////////////////////////////////////////////////////////////
	// Object overridings
	// ////////////////////////////////////////////////////////////////

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("(CoreAttrs:").append("id=").append(id).append(",").append("class=").append(cssClass).append(",")
				.append("style=").append(style).append(",").append("title=").append(title).append(",").append("href=")
				.append(href).append(",").append("target=").append(target).append(",").append("alt=").append(alt)
				.append(",").append("coordSize=").append(coordSize).append(",").append("coordOrigin=").append(
						coordOrigin).append(",").append("wrapCoords=").append(wrapCoords).append(")");

		return buf.toString();
	}

	// ////////////////////////////////////////////////////////////////
	// VML export
	// ////////////////////////////////////////////////////////////////

	public String toXmlAttributes() {
		StringBuffer xml = new StringBuffer();
		// Each attribute is written with a leading space so the result can follow the tag name
		// directly, and attributes always come out in this fixed order.
		if (id != null) {
			xml.append(" id=\"").append(id).append("\"");
		}

		if (cssClass != null) {
			xml.append(" class=\"").append(cssClass).append("\"");
		}

		// title, href and alt go through VmlExportHelper.escapeXml before being quoted.
		if (title != null) {
			xml.append(" title=\"").append(VmlExportHelper.escapeXml(title)).append("\"");
		}

		if (href != null) {
			xml.append(" href=\"").append(VmlExportHelper.escapeXml(href)).append("\"");
		}

		if (target != null) {
			xml.append(" target=\"").append(target).append("\"");
		}

		if (alt != null) {
			xml.append(" alt=\"").append(VmlExportHelper.escapeXml(alt)).append("\"");
		}

		// style, coordinates
		if (style != null) {
			xml.append(" style=\"").append(style.toCssString()).append("\"");
		}

		// Origin (0,0) is omitted. coordOrigin must be non-null here: null is unequal to the
		// default, so its x would then be read.
		if (!DEFAULT_ORIGIN.equals(coordOrigin)) {
			xml.append(" coordorigin=\"").append(coordOrigin.x).append(",").append(coordOrigin.y).append("\"");
		}

		// Example: with forceCoordSize false, 21600x21600 is omitted and Dimension(1000, 500)
		// gives coordsize="1000,500". A null coordSize fails the same way as a null origin.
		if (forceCoordSize || !DEFAULT_SIZE.equals(coordSize)) {
			xml.append(" coordsize=\"").append(coordSize.width).append(",").append(coordSize.height).append("\"");
		}

		// wrapCoords
		if (wrapCoords != null && wrapCoords.length != 0) {
			// Each point is written as x then y, separated by spaces and with a trailing space:
			// points (1,2) and (3,4) give wrapCoords="1 2 3 4 ". A null or empty array writes
			// nothing.
			xml.append(" wrapCoords=\"");
			for (int i = 0; i < wrapCoords.length; i++) {
				xml.append(wrapCoords[i].x).append(" ").append(wrapCoords[i].y).append(" ");
			}
			xml.append("\"");
		}

		return xml.toString();
	}
}
