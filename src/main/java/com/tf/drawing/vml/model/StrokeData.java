package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.ExtShapeProperties;
import com.tf.drawing.vml.export.VmlExportHelper;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.Color;

/**
 * This class saves stroke data.
 */
public class StrokeData implements ShapeElement {
	
		 /*** JOIN_NAMES **/

    	/** 'bevel' id for joinStyle.*/
    	public static final int JOIN_BEVEL = 0;
		/** 'miter' id for joinStyle.*/
    	public static final int JOIN_MITER = 1;
		/** 'round' id for joinStyle.*/
    	public static final int JOIN_ROUND = 2;
    	
 		/** joinStyle names matched with the IDs */
    	public static final String[] JOIN_NAMES = {"bevel", "miter", "round"};
    	
		 /*** CAP_NAMES **/

    	/** 'round' id for endCap.*/
    	public static final int CAP_ROUND = 0;
		/** 'square' id for endCap.*/
    	public static final int CAP_SQUARE = 1;
		/** 'flat' id for endCap.*/
    	public static final int CAP_FLAT = 2;

 		/** endCap names matched with the IDs */
   	public static final String[] CAP_NAMES = {"round", "square", "flat"};

		 /*** DASH_NAMES **/

    	/** 'solid' id for dashStyle.*/
    	public static final int DASH_SOLID = 0;
		/** '1' dash style id for dashStyle.*/
    	public static final int DASH_1 = 1;
		/** 'round dot'id for dashStyle.*/
    	public static final int DASH_ROUND_DOT = 2;
    	/**
    	 * DASH_1 through DASH_4 map to empty strings in DASH_NAMES, so toXml writes dashstyle=""
    	 * for them.
    	 */
    	public static final int DASH_2 = 3;
    	public static final int DASH_3 = 4;
    	public static final int DASH_4 = 5;
		/** 'dash' id for dashStyle. */
    	public static final int DASH_DASH = 6;
		/** 'longDash' id for dashStyle. */
    	public static final int DASH_LONG_DASH = 7;
		/** 'dashDot' id for dashStyle. */
    	public static final int DASH_DASH_DOT = 8;
		/** 'longDashDot' id for dashStyle. */
    	public static final int DASH_LONG_DASH_DOT = 9;
    	/**
    	 * Each ID constant is an index into the names array of its group. toXml looks names up by
    	 * field value, so a value outside the array throws ArrayIndexOutOfBoundsException.
    	 */
    	public static final int DASH_LONG_DASH_DOT_DOT = 10; // longDashDotDot
    	
 		/** dashStyle names matched with the IDs */
    	public static final String[] DASH_NAMES = {
    		"solid", // 0
    		"", // 1
    		"1 1", // 2
    		"", // 3
    		"", // 4
    		"", // 5
    		"dash", // 6
    		"longDash", // 7
    		"dashDot", // 8
    		"longDashDot", // 9
    		"longDashDotDot" // 10
    	};

		 /*** ARROW_NAMES **/

    	/** 'none' id for arrow. */
    	public static final int ARROW_NONE = 0;
		/** 'block' id for arrow. */
    	public static final int ARROW_BLOCK = 1;
		/** 'classic' id for arrow. */
    	public static final int ARROW_CLASSIC = 2;
		/** 'diamond' id for arrow. */
    	public static final int ARROW_DIAMOND = 3;
		/** 'oval' id for arrow. */
    	public static final int ARROW_OVAL = 4;
		/** 'open' id for arrow. */
    	public static final int ARROW_OPEN = 5;
    	    	    	
    	/** arrow names matched with the IDs */
    	public static final String[] ARROW_NAMES = {
    		"none", "block", "classic", "diamond", "oval", "open"
    	};

		 /*** LINE_NAMES **/

    	/** 'single' id for line style. */
    	public static final int LINE_SINGLE = 0;
		/** 'thinThin' line style id for line. */
    	public static final int LINE_THIN_THIN = 1;
		/** 'thickThin' line style id for line. */
    	public static final int LINE_THICK_THIN = 2;
		/** 'thinThick' line style id for line. */
    	public static final int LINE_THIN_THICK = 3;
		/** 'thickBetweenThin' line style id for line. */
    	public static final int LINE_THICK_BETWEEN_THIN = 4;
    	
    	/** line style names matched with the IDs */
    	public static final String[] LINE_NAMES = {
				"single", "thinthin", "thickthin", "thinthick", "thickbetweenthin"
    	};

		 /*** ARROW_WIDTH_NAMES **/

    	public static final int ARROW_WIDTH_NARROW = 0;
    	/**
    	 * ARROW_WIDTH_MEDIUM is the field default, so toXml omits the width attributes while they
    	 * are medium.
    	 */
    	public static final int ARROW_WIDTH_MEDIUM = 1;
    	public static final int ARROW_WIDTH_WIDE = 2;

    	/** arrow width names matched with the IDs */
    	public static final String[] ARROW_WIDTH_NAMES = {
    		"narrow", "medium", "wide"
    	};

		 /*** ARROW_LENGTH_NAMES **/

    	public static final int ARROW_LENGTH_SHORT = 0;
    	/**
    	 * ARROW_LENGTH_MEDIUM is the field default, so toXml omits the length attributes while
    	 * they are medium.
    	 */
    	public static final int ARROW_LENGTH_MEDIUM = 1;
    	public static final int ARROW_LENGTH_LONG = 2;

    	/** arrow length names matched with the IDs */
    	public static final String[] ARROW_LENGTH_NAMES = {
    		"short", "medium", "long"
    	};


    private String id; // v:id
    /**
     * The initial values below are the defaults that toXml compares against. An attribute is
     * written only when its field differs, so changing an initializer here changes what gets
     * omitted.
     */
    private boolean on = true;  // stroke::on
    private double weight = 1; // stroke::weight
    private Color color = Color.black; // stroke::color
    private Color color2 = Color.white; // stroke::color2
    private float opacity = 1.0f; // stroke::opacity
    private int style = LINE_SINGLE; // stroke::linestyle
    private float miterLimit = 8.0f; // stroke::miterlimit
    private int joinStyle = JOIN_ROUND; // stroke::joinstyle
    private int endCap = CAP_FLAT; // stroke::endcap
    private int dashStyle = DASH_SOLID; // stroke::dashstyle
    private int fillType = Fill.TYPE_SOLID; // stroke::filltype, index into Fill.TYPE_NAMES
    /**
     * A null src writes no src attribute.
     */
    private String src; // v:stroke::src="images/1.jpg"
    /**
     * Compared with "auto" by equals, so any other value, including "AUTO", is written.
     */
    private String imageSize = "auto"; // v:stroke::imagesize="auto"
    private boolean imageAlignShape = true; //  v:stroke::imagealignshape="f"
    private int startArrow = ARROW_NONE; // stroke::startarrow; 
    private int startArrowWidth = ARROW_WIDTH_MEDIUM; // stroke::startarrowwidth="medium"
    private int startArrowLength = ARROW_LENGTH_MEDIUM; //  stroke::startarrowlength="medium"
    private int endArrow = ARROW_NONE; // stroke::endarrow="none"
    private int endArrowWidth = ARROW_WIDTH_MEDIUM; // stroke::endarrowwidth="medium"
    private int endArrowLength = ARROW_LENGTH_MEDIUM; // stroke::endarrowlength="medium"

    /**
     * Creates a StrokeData from a Drawing Shape.
     * 
     * @param shape Drawing shape for stroke info.
     */
    public StrokeData(DrawingShape shape) {
        load(shape);
    }

    // ----- getters -----

    /** {@inheritDoc} */
    public String getId() {
        return id;
    }

    /**
     * Returns on of stroke data
     */
    public boolean isOn() {
        return on;
    }

    /**
     * Returns weight of stroke data
     */
    public double getWeight() {
        return weight;
    }

    /**
     * Returns color of stroke data
     */
    public Color getColor() {
        return color;
    }

    /**
     * Returns color2 of stroke data
     */
    public Color getColor2() {
        return color2;
    }

    /**
     * Returns opacity of stroke data
     */
    public float getOpacity() {
        return opacity;
    }

    /**
     * Returns linestyle of stroke data
     */
    public int getStyle() {
        return style;
    }

    /**
     * Returns miterlimit of stroke data
     */
    public float getMiterLimit() {
        return miterLimit;
    }

    /**
     * Returns joinstyle of stroke data
     */
    public int getJoinStyle() {
        return joinStyle;
    }

    /**
     * Returns endcap of stroke data
     */
    public int getEndCap() {
        return endCap;
    }

    /**
     * Returns dashstyle of stroke data
     */
    public int getDashStyle() {
        return dashStyle;
    }

    /**
     * Returns fill type of stroke data
     */
    public int getFillType() {
        return fillType;
    }

    /**
     * Returns src of stroke data
     */
    public String getSrc() {
        return src;
    }

    /**
     * Returns imageSize of stroke data
     */
    public String getImageSize() {
        return imageSize;
    }

    /**
     * Returns imageAlignShape of stroke data
     */
    public boolean isImageAlignShape() {
        return imageAlignShape;
    }

    /**
     * Returns startArrow of stroke data
     */
    public int getStartArrow() {
        return startArrow;
    }

    /**
     * Returns startArrowWidth of stroke data
     */
    public int getStartArrowWidth() {
        return startArrowWidth;
    }

    /**
     * Returns startArrowLength of stroke data
     */
    public int getStartArrowLength() {
        return startArrowLength;
    }

    /**
     * Returns endArrow of stroke data
     */
    public int getEndArrow() {
        return endArrow;
    }

    /**
     * Returns endArrowWidth of stroke data
     */
    public int getEndArrowWidth() {
        return endArrowWidth;
    }

    /**
     * Returns endArrowLength of stroke data
     */
    public int getEndArrowLength() {
        return endArrowLength;
    }

    // ----- setters -----

    /**
     * Sets id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets on
     */
    public void setOn(boolean on) {
        this.on = on;
    }

    /**
     * Sets weight
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Sets color
     */
    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * Sets color2
     */
    public void setColor2(Color color2) {
        this.color2 = color2;
    }

    /**
     * Sets opacity
     */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /**
     * Sets style
     */
    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Sets miterLimit
     */
    public void setMiterLimit(float miterLimit) {
        this.miterLimit = miterLimit;
    }

    /**
     * Sets joinStyle
     */
    public void setJoinStyle(int joinStyle) {
        this.joinStyle = joinStyle;
    }

    /**
     * Sets endCap
     */
    public void setEndCap(int endCap) {
        this.endCap = endCap;
    }

    /**
     * Sets dashStyle
     */
    public void setDashStyle(int dashStyle) {
        this.dashStyle = dashStyle;
    }

    /**
     * Sets fill type
     */
    public void setFillType(int fillType) {
        this.fillType = fillType;
    }

    /**
     * Sets src
     */
    public void setSrc(String src) {
        this.src = src;
    }

    /**
     * Sets imageSize
     */
    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    /**
     * Sets imageAlignShape
     */
    public void setImageAlignShape(boolean imageAlignShape) {
        this.imageAlignShape = imageAlignShape;
    }

    /**
     * Sets startArrow
     */
    public void setStartArrow(int startArrow) {
        this.startArrow = startArrow;
    }

    /**
     * Sets startArrowWidth
     */
    public void setStartArrowWidth(int startArrowWidth) {
        this.startArrowWidth = startArrowWidth;
    }

    /**
     * Sets startArrowLength
     */
    public void setStartArrowLength(int startArrowLength) {
        this.startArrowLength = startArrowLength;
    }

    /**
     * Sets endArrow
     */
    public void setEndArrow(int endArrow) {
        this.endArrow = endArrow;
    }

    /**
     * Sets endArrowWidth
     */
    public void setEndArrowWidth(int endArrowWidth) {
        this.endArrowWidth = endArrowWidth;
    }

    /**
     * Sets endArrowLength
     */
    public void setEndArrowLength(int endArrowLength) {
        this.endArrowLength = endArrowLength;
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("[Stroke:")
        	.append(",id=").append(id)
        	.append(",on=").append(on)
        	.append(",weight=").append(weight)
        	.append(",color=").append(color)
        	.append(",color2=").append(color2)
        	.append(",opacity=").append(opacity)
        	.append(",style=").append(style)
        	.append(",miterlimit=").append(miterLimit)
        	.append(",joinstyle=").append(joinStyle)
        	.append(",endcap=").append(endCap)
        	.append(",dashstyle=").append(dashStyle)
        	.append(",filltype=").append(fillType)
        	.append(",src=").append(src)
        	.append(",imagesize=").append(imageSize)
        	.append(",imagealignshape=").append(imageAlignShape)
        	.append(",startarrow=").append(startArrow)
        	.append(",startarrowwidth=").append(startArrowWidth)
        	.append(",startarrowlength=").append(startArrowLength)
        	.append(",endarrow=").append(endArrow)
        	.append(",endarrowwidth=").append(endArrowWidth)
        	.append(",endarrowlength=").append(endArrowLength)
        	.append("]");
        return buff.toString();
    }

    /**
     * Loads the information from a DrawingShape.
     */
    public void load(DrawingShape shape) {
    	// Only properties the shape defines overwrite a field; the others keep their current
    	// values, which are the defaults on first load. Because load is public, a second call
    	// merges over the first.
    	ExtShapeProperties ext = shape.getExtShapeProperties();

        // on is copied unconditionally, so the shape's off state always overrides the default.
        setOn(ext.isOn());
        if (ext.isDefined(ExtShapeProperties.ID)) setId(ext.getId());
        if (ext.isDefined(ExtShapeProperties.COLOR)) {
        	// Colors are resolved against the shape through toColor.
        	setColor(ext.getColor().toColor(shape));
        }
        if (ext.isDefined(ExtShapeProperties.COLOR2)) {
	        setColor2(ext.getColor2().toColor(shape));
        }
        // Opacity and miter limit are narrowed to float.
        if (ext.isDefined(ExtShapeProperties.OPACITY)) setOpacity((float) ext.getOpacity());
        if (ext.isDefined(ExtShapeProperties.LINE_STYLE)) setStyle(ext.getLineStyle());
        if (ext.isDefined(ExtShapeProperties.MITER_LIMIT)) setMiterLimit((float) ext.getMiterLimit());
        if (ext.isDefined(ExtShapeProperties.JOIN_STYLE)) setJoinStyle(ext.getJoinStyle());
        if (ext.isDefined(ExtShapeProperties.END_CAP)) setEndCap(ext.getEndCap());
        if (ext.isDefined(ExtShapeProperties.DASH_STYLE)) setDashStyle(ext.getDashStyle());
        if (ext.isDefined(ExtShapeProperties.FILL_TYPE)) setFillType(ext.getFillType());
        if (ext.isDefined(ExtShapeProperties.START_ARROW)) setStartArrow(ext.getStartArrow());
        if (ext.isDefined(ExtShapeProperties.START_ARROW_WIDTH)) setStartArrowWidth(ext.getStartArrowWidth());
        if (ext.isDefined(ExtShapeProperties.START_ARROW_LENGTH)) setStartArrowLength(ext.getStartArrowLength());
        if (ext.isDefined(ExtShapeProperties.END_ARROW)) setEndArrow(ext.getEndArrow());
        if (ext.isDefined(ExtShapeProperties.END_ARROW_WIDTH)) setEndArrowWidth(ext.getEndArrowWidth());
        if (ext.isDefined(ExtShapeProperties.END_ARROW_LENGTH)) setEndArrowLength(ext.getEndArrowLength());
    }

    /**
     * {@inheritDoc}
     */
    public String toXml() {
        StringBuffer buff = new StringBuffer();
        buff.append("<" + VmlTag.STROKE);
        if (id != null)
            buff.append(" id=\"") .append(id).append("\"");
        // Only an off stroke writes on; the true default is omitted.
        if( ! on )
            buff.append(" on=\"").append(on).append("\"");
        if( ! Color.white.equals( color2 ) )
        	buff.append(" color2=\"").append(VmlExportHelper.colorToHex(color2)).append("\"");
        // Written as a plain decimal, so 0.5 gives "0.5" rather than the fixed-point form.
        if( opacity != 1.0f )
        	buff.append(" opacity=\"").append(opacity).append("\"");
        if( miterLimit != 8.0f )
        	buff.append(" miterlimit=\"").append(miterLimit).append("\"");
        // Names come from the arrays by index, so each field must hold a valid constant of its own
        // group.
        if( joinStyle != JOIN_ROUND )
        	buff.append(" joinstyle=\"").append(JOIN_NAMES[joinStyle]).append("\"");
        if( dashStyle != DASH_SOLID )
        	buff.append(" dashstyle=\"").append(DASH_NAMES[dashStyle]).append("\"");
        if (style != LINE_SINGLE)
        	buff.append(" linestyle=\"").append(LINE_NAMES[style]).append("\"");
        // fillType indexes Fill.TYPE_NAMES, so 0 is the default and any other value must lie
        // within that array.
        if (fillType != Fill.TYPE_SOLID)
        	buff.append(" filltype=\"").append(Fill.TYPE_NAMES[fillType]).append("\"");
        if( src != null )
        	buff.append(" src=\"").append(src).append("\""); 
        if ( ! "auto".equals(imageSize) )
        	buff.append(" imagesize=\"").append(imageSize).append("\"");
        if ( ! imageAlignShape )
        	buff.append(" imagealignshape=\"").append(imageAlignShape).append("\"");
        if (startArrow != ARROW_NONE)
        	buff.append(" startarrow=\"").append(ARROW_NAMES[startArrow]).append("\"");
        if (startArrowWidth != ARROW_WIDTH_MEDIUM)
        	buff.append(" startarrowwidth=\"").append(ARROW_WIDTH_NAMES[startArrowWidth]).append("\"");
        if (startArrowLength != ARROW_LENGTH_MEDIUM)
        	buff.append(" startarrowlength=\"").append(ARROW_LENGTH_NAMES[startArrowLength]).append("\"");
        if (endArrow != ARROW_NONE)
        	buff.append(" endarrow=\"").append(ARROW_NAMES[endArrow]).append("\"");
        if (endArrowWidth != ARROW_WIDTH_MEDIUM)
        	buff.append(" endarrowwidth=\"").append(ARROW_WIDTH_NAMES[endArrowWidth]).append("\"");
        if (endArrowLength != ARROW_LENGTH_MEDIUM)
        	buff.append(" endarrowlength=\"").append(ARROW_LENGTH_NAMES[endArrowLength]).append("\"");
        if( endCap != CAP_FLAT )
            buff.append(" endcap=\"").append(CAP_NAMES[endCap]).append("\"");
        buff.append( "/>");    
        String result = buff.toString();
		// When nothing differs from the defaults, null is returned instead of an empty stroke
		// element, so callers must handle null.
		if(result.equals("<" + VmlTag.STROKE + "/>")) {
			return null; // don't export empty string.
		}
        return buff.toString();
    }
}
