/*
 * Models a VML fill element. It reads a drawing shape's fill properties into fields once, at
 * construction, and serialises them back to a fill tag. loadFromShape overwrites a default only
 * for properties the shape marks as set, so unset ones keep the field initialisers (solid, white,
 * fully opaque). toXml then writes each attribute only when it differs from those defaults, and
 * returns null when nothing differs so callers can leave out an empty fill. The type and method
 * codes index the TYPE_NAMES and FOCUS_NAMES tables to get their attribute strings.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.CropRect;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.FillProperties;
import com.tf.drawing.vml.export.VmlExportHelper;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.Color;

public class Fill implements ShapeElement {

	// ////////////////////////////////////////////////////////////////
	// Constants
	// ////////////////////////////////////////////////////////////////

	/** Solid fill */
	public static final int TYPE_SOLID = 0;
	/** Pattern fill */
	public static final int TYPE_PATTERN = 1;
	/** Tile fill */
	public static final int TYPE_TILE = 2;
	/** Picture frame fill */
	public static final int TYPE_FRAME = 3;
	/** Gradient from the center */
	public static final int TYPE_GRADIENT_CENTER = 5;
	public static final int TYPE_GRADIENT_RADIAL = 7;
	/**
	 * toXml looks up this table by type code, so only codes 0 to 9 have an entry and any other
	 * non-solid code throws. Code 5 writes gradientRadial, and the o:fill child then adds the
	 * centre variant. Code 7 writes gradient, and codes 4, 8 and 9 write their own digit.
	 */
	public static final String[] TYPE_NAMES = { "solid", "pattern",
			"tile",
			"frame", "4",
			"gradientRadial", "gradientRadial",
			"gradient", "8",
			"9"
	};

	/** Ignore size */
	public static final int SIZE_IGNORE = 0; // (default)
	/** Fill size is at least original image size */
	public static final int SIZE_ATLEAST = 1;
	/** Fill size is at most original image size */
	public static final int SIZE_ATMOST = 2;
	public static final String[] SIZE_NAMES = { "ignore", "atleast", "atmost", };

	/** location (of original image for fm="frame") - originally center */
	public static final int ORIGIN_AUTO = 0;
	/** Align the center of original image location */
	public static final int ORIGIN_CENTER = 1;
	public static final String[] ORIGIN_NAMES = { "auto", "center", };

	/** Do not generate gradient */
	public static final int FOCUS_NONE = 0;
	/** Generate linear gradient */
	public static final int FOCUS_LINEAR = 1;
	/** Generate elliptical or rounded rectangular gradient */
	public static final int FOCUS_SIGMA = 2;
	/** Generate non-linear-type gradient */
	public static final int FOCUS_ANY = 3;
	/**
	 * toXml indexes this table by method, so method must be 0 to 3. The sigma default is never
	 * written.
	 */
	public static final String[] FOCUS_NAMES = { "none", "linear", "sigma", "any", };

	// ////////////////////////////////////////////////////////////////
	// Fields
	// ////////////////////////////////////////////////////////////////

	/** ID */
	private String id;
	/** Fill type */
	private int type = TYPE_SOLID;
	/** fill on? */
	private boolean on = true;
	/** Fill color */
	private Color color = Color.white;
	/** Opacity */
	private float opacity = 1F;
	/** Fill end color */
	private Color color2 = Color.white;
	/** End opacity */
	private float opacity2 = 1F;
	/** Image source */
	private String src;
	/** Fill size */
	private int size = SIZE_IGNORE;
	/** Original image location */
	private int origin = ORIGIN_AUTO;
	/** Position of center in center of each fill image */
	private int position = ORIGIN_AUTO;
	/** Defines how aspect ratio will be restored */
	private int aspect = ORIGIN_AUTO;
	/** Align fill to shape */
	private boolean alignShape = true;

	/** colors */
	private String colors;
	/** Angle */
	private int angle;
	/** Focus */
	private int focus;

	/**
	 * Both defaults are (0,0), and Point2D.equals compares coordinates. So a loaded focus rect at
	 * the origin with zero size counts as default and is not exported.
	 */
	private final java.awt.geom.Point2D DEFAULT_FOCUS_SIZE = new java.awt.geom.Point2D.Double(0, 0);
	private final java.awt.geom.Point2D DEFAULT_FOCUS_POSITION = new java.awt.geom.Point2D.Double(0, 0);

	/** Focus size */
	private java.awt.geom.Point2D focusSize = DEFAULT_FOCUS_SIZE;
	/** Focus position */
	private java.awt.geom.Point2D focusPosition = DEFAULT_FOCUS_POSITION;

	/**
	 * loadFromShape does not set method, so it stays sigma unless setMethod is called.
	 */
	private int method = FOCUS_SIGMA;

	private boolean recolor;

	// ////////////////////////////////////////////////////////////////
	// Constructor
	// ////////////////////////////////////////////////////////////////

	public Fill(DrawingShape shape) {
		// All fields are loaded here. Both shape and its FillProperties must be non-null.
		loadFromShape(shape);
	}

	// ////////////////////////////////////////////////////////////////
	// Accessors
	// ////////////////////////////////////////////////////////////////

	public String getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public boolean isOn() {
		return on;
	}

	public Color getColor() {
		return color;
	}

	public float getOpacity() {
		return opacity;
	}

	public Color getColor2() {
		return color2;
	}

	public float getOpacity2() {
		return opacity2;
	}

	public String getSrc() {
		return src;
	}

	public int getSize() {
		return size;
	}

	public int getOrigin() {
		return origin;
	}

	public int getPosition() {
		return position;
	}

	public int getAspect() {
		return aspect;
	}

	public boolean isAlignShape() {
		return alignShape;
	}

	public String getColors() {
		return colors;
	}

	public int getAngle() {
		return angle;
	}

	public int getFocus() {
		return focus;
	}

	public java.awt.geom.Point2D getFocusSize() {
		return focusSize;
	}

	public java.awt.geom.Point2D getFocusPosition() {
		return focusPosition;
	}

	public int getMethod() {
		return method;
	}

	// ////////////////////////////////////////////////////////////////
	// Mutators
	// ////////////////////////////////////////////////////////////////

	public void setId(String id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setOn(boolean on) {
		this.on = on;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}

	public void setColor2(Color color2) {
		this.color2 = color2;
	}

	public void setOpacity2(float opacity2) {
		this.opacity2 = opacity2;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setOrigin(int origin) {
		this.origin = origin;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setAspect(int aspect) {
		this.aspect = aspect;
	}

	public void setAlignShape(boolean alignShape) {
		this.alignShape = alignShape;
	}

	public void setColors(String colors) {
		this.colors = colors;
	}

	public void setAngle(int angle) {
		this.angle = angle;
	}

	public void setFocus(int focus) {
		this.focus = focus;
	}

	public void setFocusSize(java.awt.geom.Point2D focusSize) {
		this.focusSize = focusSize;
	}

	public void setFocusPosition(java.awt.geom.Point2D focusPosition) {
		this.focusPosition = focusPosition;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public boolean isRecolor() {
		return recolor;
	}

	public void setRecolor(boolean recolor) {
		this.recolor = recolor;
	}

	// ////////////////////////////////////////////////////////////////
	// Object overridings
	// ////////////////////////////////////////////////////////////////

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("[Fill:").append("id=").append(id).append(",").append("type=").append(type).append(",")
				.append("on=").append(on).append(",").append("color=").append(color).append(",").append("opacity=")
				.append(opacity).append(",").append("color2=").append(color2).append(",").append("opacity2=").append(
						opacity2).append(",").append("src=").append(src).append(",").append("size=").append(size)
				.append(",").append("origin=").append(origin).append(",").append("position=").append(position).append(
						",").append("aspect=").append(aspect).append(",").append("alignshape=").append(alignShape)
				.append(",").append("colors=").append(colors).append(",").append("angle=").append(angle).append(",")
				.append("focus=").append(focus).append(",").append("focussize=").append(focusSize).append(",")
				.append("focusposition=").append(focusPosition).append(",").append("method=").append(method)
				.append("]");
		return buf.toString();
	}

	// ////////////////////////////////////////////////////////////////
	// private methods
	// ////////////////////////////////////////////////////////////////

	private void loadFromShape(DrawingShape shape) {
		// Only type and id are copied unconditionally; every other value needs its isSet flag.
		FillProperties prop = shape.getFillProperties();

		// id
		setId(prop.getId());

		// type
		setType(prop.getType());

		// color
		if (prop.isSet(FillProperties.COLOR)) {
			// Colours are converted with toColor using the shape passed in, so the stored Color is
			// fixed at load time.
			setColor(prop.getColor().toColor(shape));
		}

		// alpha
		if (prop.isSet(FillProperties.OPACITY)) {
			// Opacity is narrowed to float. toXml treats 1.0 as the default and scales other
			// values by 65535.
			setOpacity((float) prop.getOpacity());
		}

		// color2
		if (prop.isSet(FillProperties.COLOR2)) {
			setColor2(prop.getColor2().toColor(shape));
		}

		// alpha2
		if (prop.isSet(FillProperties.OPACITY2)) {
			setOpacity2((float) prop.getOpacity2());
		}

		// colors
		if (prop.isSet(FillProperties.COLORS)) {
			setColors(prop.getColors().toString());
		}

		// angle
		if (prop.isSet(FillProperties.ANGLE)) {
			setAngle(prop.getAngle());
		}

		// focus
		if (prop.isSet(FillProperties.FOCUS)) {
			// The focus is truncated to an int. toXml appends a percent sign, so 50 becomes
			// focus="50%".
			setFocus((int) prop.getFocus());
		}

		// focussize
		if (prop.isSet(FillProperties.FOCUS_RECT)) {
			CropRect rect = prop.getFocusRect();
			// Size is the rect's width and height, and position is its left-top corner. Example:
			// left 10, top 20, right 40, bottom 60 give size (30, 40) and position (10, 20). These
			// export as focussize="30.0,40.0" and focusposition="10.0,20.0".
			setFocusSize(new java.awt.geom.Point2D.Double(rect.getRight() - rect.getLeft(),
					rect.getBottom() - rect.getTop()));
			setFocusPosition(new java.awt.geom.Point2D.Double(rect.getLeft(), rect.getTop()));
		}

		// recolor
		if (prop.getRecolor() != 0) {
			// recolor is turned on only when the properties carry a nonzero recolor value and
			// RecolorHelper for this shape is not disabled; otherwise it keeps its false default.
			if (!com.tf.drawing.util.RecolorHelper.forShape(shape).isDisabled()) {
				setRecolor(true);
			}
		}
	}

	// ////////////////////////////////////////////////////////////////
	// VML export
	// ////////////////////////////////////////////////////////////////

	public String toXml() {
		StringBuffer buf = new StringBuffer();
		buf.append("<").append(VmlTag.FILL);

		// id
		if (id != null) {
			buf.append(" id=\"").append(id).append("\"");
		}

		// type
		if (type != TYPE_SOLID) {
			// Solid is the default and is omitted. Other codes go through TYPE_NAMES.
			buf.append(" type=\"").append(TYPE_NAMES[type]).append("\"");
		}

		// on
		if (!on) { // default value is on=true;
			// Written as on="false", since true is the default.
			buf.append(" on=\"").append(on).append("\"");
		}

		// color2
		if (!Color.white.equals(color2)) {
			// color2 is written as hex from colorToHex, and only when it is not white.
			buf.append(" color2=\"").append(VmlExportHelper.colorToHex(color2)).append("\"");
		}

		// alpha
		if (opacity != 1F) { // default value is 1.0
			// Opacity is kept as 0.0 to 1.0 and written in 65535ths with an f suffix: 0.5 gives
			// 32767.5, rounded to 32768f.
			buf.append(" opacity=\"").append(Math.round(opacity * 65535.0F)).append("f\"");
		}

		// alpha2
		if (opacity2 != 1F) { // default value is 1.0
			// Same scaling as opacity: 0.25 gives 16383.75, rounded to 16384f.
			buf.append(" opacity2=\"").append(Math.round(opacity2 * 65535.0F)).append("f\"");
		}

		// image
		if (src != null) {
			// src, recolor and colors are written as stored, and only when set.
			buf.append(" src=\"").append(src).append("\"");
		}

		// recolor
		if (recolor) {
			buf.append(" recolor=\"").append(recolor).append("\"");
		}

		// colors
		if (colors != null) {
			buf.append(" colors=\"").append(colors).append("\"");
		}

		// angle
		if (angle != 0) {
			// Angle 0 is the default and is omitted.
			buf.append(" angle=\"").append(angle).append("\"");
		}

		// focus
		if (focus != 0) {
			buf.append(" focus=\"").append(focus).append("%\"");
		}

		// focussize
		if (!DEFAULT_FOCUS_SIZE.equals(focusSize)) {
			buf.append(" focussize=\"").append(focusSize.getX()).append(",").append(focusSize.getY()).append("\"");
		}

		// focusposition
		if (!DEFAULT_FOCUS_POSITION.equals(focusPosition)) {
			buf.append(" focusposition=\"").append(focusPosition.getX()).append(",").append(focusPosition.getY())
					.append("\"");
		}

		// method
		if (method != FOCUS_SIGMA) {
			buf.append(" method=\"").append(FOCUS_NAMES[method]).append("\"");
		}

		// gradient center needs an extended o:fill child element
		if (type == TYPE_GRADIENT_CENTER) {
			// A gradient-center fill cannot be self-closing. It gets a nested o:fill child naming
			// gradientCenter, after the gradientRadial type written above, so toXml never returns
			// null in this case.
			buf.append(">\n");
			buf.append("<o:fill type=\"gradientCenter\" />\n");
			buf.append("</").append(VmlTag.FILL).append(">");
		} else {
			buf.append("/>");
		}

		// If no attribute was appended, the buffer is exactly the empty self-closing tag. null is
		// returned instead, so the caller can drop the element.
		return buf.toString().equals("<" + VmlTag.FILL + "/>") ? null : buf.toString();
	}
}
