package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShadowProperties;
import com.tf.drawing.vml.export.VmlExportHelper;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.Color;
import java.awt.Point;
import java.awt.geom.Point2D;

/**
 * Holds the attributes of a v:shadow element.
 */
public class ShadowData implements ShapeElement {

    /** 'single' type for shadow type. */
    public static final int TYPE_SINGLE = 0;
    /** 'double' type for shadow type. */
    public static final int TYPE_DOUBLE = 1;
    /** 'perspective' type for shadow type. */
    public static final int TYPE_PERSPECTIVE = 2;
    /** 'emboss' type for shadow type. */
    public static final int TYPE_EMBOSS = 5;

    /**
     * Indexed by the TYPE_ constants. Entries "3" and "4" fill the gap so that TYPE_EMBOSS (5)
     * lands on "emboss". A type outside 0 to 5 makes toXml throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] TYPE_NAMES = {"single", "double", "perspective", "3", "4", "emboss"};

    private String id; // v:id
    private boolean on = true; // on="f"(true,false)
    private int type = TYPE_SINGLE; // type="double"
    private boolean obscured; // obscured="t" (false,false);
    private Color color = Color.GRAY; // color="silver"
    private float opacity = 1; // opacity="0.5f" (0.0 ~ 1.0)
    private Point defaultOffset = new Point(2,2); // default offset="2pt,2pt"
    /**
     * Starts as the same Point as defaultOffset. toXml compares by value, so an equal offset set
     * later is still omitted. The same holds for color2, offset2 and origin.
     */
    private Point offset = defaultOffset; // offset="2pt,4pt"
    private Color defaultColor2 = new Color(203,203,203); // default color2="#CBCBCB"
    private Color color2 = defaultColor2; // color2="black"
    private Point defaultOffset2 = new Point(0,0); // default offset2="0,0";
    private Point offset2 = defaultOffset2;  // offset2="0,0"
    private Point2D defaultOrigin = new Point2D.Double(0,0); // default origin="0,0"
    private Point2D origin = defaultOrigin; // origin="0,0"
    /**
     * This array is public, static and mutable. It is both the default matrix and the identity
     * reference in toXml, so changing its contents changes both.
     */
    public static double[] IDENTITY_MATRIX = new double[]{ 1.0, 0.0, 0.0, 1.0, 0.0, 0.0 };
    private double[] matrix = IDENTITY_MATRIX; // matrix="1,0,0,1,0,0" 

    /**
     * Creates a ShadowData from a Drawing Shape.
     * 
     * @param shape Drawing shape for shadow info.
     */
    public ShadowData(DrawingShape shape) {
        load(shape);
    }

    // ----- getters -----

    /** {@inheritDoc} */
    public String getId() {
        return id;
    }

    /**
     * Returns on of shadow data
     */
    public boolean isOn() {
        return on;
    }

    /**
     * Returns type of shadow data
     */
    public int getType() {
        return type;
    }

    /**
     * Returns obscured of shadow data
     */
    public boolean isObscured() {
        return obscured;
    }

    /**
     * Returns color of shadow data
     */
    public Color getColor() {
        return color;
    }

    /**
     * Returns opacity of shadow data
     */
    public float getOpacity() {
        return opacity;
    }

    /**
     * Returns offset of shadow data
     */
    public Point2D getOffset() {
        return offset;
    }

    /**
     * Returns color2 of shadow data
     */
    public Color getColor2() {
        return color2;
    }

    /**
     * Returns offset2 of shadow data
     */
    public Point getOffset2() {
        return offset2;
    }

    /**
     * Returns origin of shadow data
     */
    public Point2D getOrigin() {
        return origin;
    }

    /**
     * Returns matrix of shadow data
     */
    public double[] getMatrix() {
        return matrix;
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
     * Sets type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets obscured
     */
    public void setObscured(boolean obscured) {
        this.obscured = obscured;
    }

    /**
     * Sets color
     */
    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * Sets opacity
     */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /**
     * Sets offset
     */
    public void setOffset(Point offset) {
        this.offset = offset;
    }

    /**
     * Sets color2
     */
    public void setColor2(Color color2) {
        this.color2 = color2;
    }

    /**
     * Sets offset2
     */
    public void setOffset2(Point offset2) {
        this.offset2 = offset2;
    }

    /**
     * Sets origin
     */
    public void setOrigin(Point2D origin) {
        this.origin = origin;
    }

    /**
     * Sets matrix
     */
    public void setMatrix(double[] matrix) {
        this.matrix = matrix;
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("[Shadow:id=").append(id)
        	.append(",on=").append(on)
        	.append(",type=").append(type)
        	.append(",obscured=").append(obscured)
        	.append(",color=").append(color)
        	.append(",opacity=").append(opacity)
        	.append(",offset=").append(offset)
        	.append(",color2=").append(color2)
        	.append(",offset2=").append(offset2)
        	.append(",origin=").append(origin)
        	.append(",matrix=").append(matrix)
        	.append("]");
        return buff.toString();
    }

    /**
     * Loads data from shape.
     * @param shape the argument shape indicator.
     */
    private void load(DrawingShape shape) {
    	ShadowProperties shadow = shape.getShadowProperties();
        setOn(shadow.isOn());
        setType(shadow.getType());
        // Colors are resolved against the shape through toColor.
        if (shadow.isDefined(ShadowProperties.COLOR)) setColor(shadow.getColor().toColor(shape));
        if (shadow.isDefined(ShadowProperties.OPACITY)) setOpacity((float)shadow.getOpacity());
        // Offsets come in EMUs and are cut to whole points by integer division: 25400 gives 2, and
        // 19050 gives 1.
        final int EMU = 12700; // EMUs per point
        if (shadow.isDefined(ShadowProperties.OFFSET_X) 
        				|| shadow.isDefined(ShadowProperties.OFFSET_Y)) {
        	setOffset(new Point(
        			shadow.getOffsetX() / EMU,
        			shadow.getOffsetY() / EMU));
        }
        if (shadow.isDefined(ShadowProperties.COLOR2)) {
        	setColor2(shadow.getColor2().toColor(shape));
        }
        if (shadow.isDefined(ShadowProperties.OFFSET2_X) 
        			|| shadow.isDefined(ShadowProperties.OFFSET2_Y)) {
        	setOffset2(new Point(
        			shadow.getOffset2X() / EMU,
        			shadow.getOffset2Y() / EMU));
        }
        if(shadow.isDefined(ShadowProperties.ORIGIN_X) 
	    		|| shadow.isDefined(ShadowProperties.ORIGIN_Y)) {
	    	// Origin values are stored as given, without the EMU conversion used for offsets.
	    	setOrigin(new Point2D.Double(
	    			shadow.getOriginX(),
	    			shadow.getOriginY()));
	    }
        // Entries the shape does not define keep their identity value: 1.0 for the two scale terms
        // and 0.0 for the rest.
        double[] matrix = (double[]) IDENTITY_MATRIX.clone(); 
        if(shadow.isDefined(ShadowProperties.MATRIX_SXX)) matrix[0] = shadow.getMatrixSxx();
        if(shadow.isDefined(ShadowProperties.MATRIX_SXY)) matrix[1] = shadow.getMatrixSxy();
        if(shadow.isDefined(ShadowProperties.MATRIX_SYX)) matrix[2] = shadow.getMatrixSyx();
        if(shadow.isDefined(ShadowProperties.MATRIX_SYY)) matrix[3] = shadow.getMatrixSyy();
        if(shadow.isDefined(ShadowProperties.MATRIX_PX)) matrix[4] = shadow.getMatrixPx();
        if(shadow.isDefined(ShadowProperties.MATRIX_PY)) matrix[5] = shadow.getMatrixPy();
        setMatrix(matrix);
    }

    /**
     * {@inheritDoc}
     */
    public String toXml() {
        StringBuffer buff = new StringBuffer();
        buff.append("<" + VmlTag.SHADOW);
        if (id != null)
            buff.append(" id=\"") .append(id).append("\"");
        // A shadow that is off produces no element at all, so the on attribute is only ever
        // written as "true".
        if( on )
            buff.append(" on=\"").append(on).append("\"");
        if (type != TYPE_SINGLE)
        	buff.append(" type=\"").append(TYPE_NAMES[type]).append("\"");
        if (!Color.GRAY.equals(color))
        	buff.append(" color=\"").append(VmlExportHelper.colorToHex(color)).append("\"");
        if (opacity != 1.0f) {
        	// Written as rounded 16.16 fixed point, so 0.5 becomes "32768f".
        	buff.append(" opacity=\"").append(Math.round(opacity * 65536)).append("f\"");
        }
        if( ! defaultOffset.equals(offset))
        	buff.append(" offset=\"").append(offset.x).append("pt,").append(offset.y).append("pt\"");
        if( ! defaultColor2.equals(color2))
       	 buff.append(" color2=\"").append(VmlExportHelper.colorToHex(color2)).append("\"");
        if( ! defaultOffset2.equals(offset2))
            buff.append(" offset2=\"").append(offset2.x).append("pt,").append(offset2.y).append("pt\"");
        if( ! defaultOrigin.equals(origin))
        	buff.append(" origin=\"").append(origin.getX()).append(",").append(origin.getY()).append("\"");
        // This is a reference test, so only the shared IDENTITY_MATRIX array itself is skipped.
        // load always installs a new array, so a loaded shadow always writes a matrix attribute.
        if(matrix != IDENTITY_MATRIX) {
        	buff.append(" matrix=\"");
        	for(int i=0; i<matrix.length; i++) {
        		if(IDENTITY_MATRIX[i] != matrix[i]) {
		        	// Entries equal to the identity value are left blank between commas. The first
		        	// four are written as 16.16 fixed point, so 0.5 gives "32768.0f". The last two
		        	// are divided by 256, so 512 gives "2.0".
		        	if(i <= 3) 
		        		buff.append(matrix[i] * 65536).append("f");
		        	else 
		        		buff.append(matrix[i] / 256);
        		}
        		buff.append(",");
        	}
        	// Drops the trailing comma; six entries always leave one.
        	buff.deleteCharAt(buff.length() -1);
        	buff.append("\"");
        }
        buff.append( "/>");
        return on ? buff.toString() : null;
    }

}
