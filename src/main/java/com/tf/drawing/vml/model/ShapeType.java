/*
 * Builds a VML shapetype element that describes a shape's preset geometry: its type id, adjustment
 * values and path, plus child formula and handle elements. The constructor loads these values from
 * the shape, which must be a ShapeContainer, and then adds a Formula and a Handles element.
 * shapeAttributes turns the loaded values into the id, type id, adj and path attributes. It relies
 * on the adjustments array that loadFromShape fills.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.vml.export.VmlExportHelper;
import com.tf.drawing.vml.parser.VmlAttribute;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.geom.Area;

public class ShapeType extends ShapeObject {

    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE  = 1;
    public static final int KIND_TWO = 2;
    
    /** Adjustment values */
    private int[] adjustments;

    /** Path expression */
    private String path;

    /** Lock settings */
    private LockData lock;

    /** Shape Type id */
    private int shapeTypeId;

    /**
     * Creates a new <code>ShapeType</code> instance.
     */
    public ShapeType(DrawingShape shape) {
        super(shape);
        this.tag = VmlTag.SHAPETYPE;
        // The cast throws ClassCastException for a shape that is not a ShapeContainer, before any
        // child element is added.
        loadFromShape((ShapeContainer) shape);

        // load formulas
        addElement(new Formula(shape));
        // load handles
        addElement(new Handles(shape));
    }

    public int[] getAdjustments() {
        return adjustments;
    }

    public String getPath() {
        return path;
    }

    public LockData getWrap() {
        return lock;
    }

    // ////////////////////////////////////////////////////////////////
    // Fields Mutators
    // ////////////////////////////////////////////////////////////////

    public void setAdjustments(int[] adj) {
        this.adjustments = adj;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWrap(LockData wrap) {
        this.lock = wrap;
    }

    public int getShapeTypeId() {
        return shapeTypeId;
    }

    public void setShapeTypeId(int shapeTypeId) {
        this.shapeTypeId = shapeTypeId;
    }

    // ////////////////////////////////////////////////////////////////
    // Shape methods
    // ////////////////////////////////////////////////////////////////

    public Area getOutline() {
        // shape type doesn't need this method
        return null;
    }

    // ////////////////////////////////////////////////////////////////
    // Object overridings
    // ////////////////////////////////////////////////////////////////

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("[ShapeType:").append(describeFields()).append("\n").append("adj=").append(adjustments).append(",")
                .append("path=").append(path).append(",").append("lock=").append(lock).append("]");
        return buf.toString();
    }

    // ////////////////////////////////////////////////////////////////
    // private methods
    // ////////////////////////////////////////////////////////////////

    private void loadFromShape(ShapeContainer shape) {
        // shape id
        if (shape.hasProperty(DrawingShape.SHAPE_TYPE)) {
            // Without the SHAPE_TYPE property, shapeTypeId stays 0, although shapeAttributes still
            // builds the id from getShapeType.
            this.setShapeTypeId(shape.getShapeType());
        }

        // adjustments
        int[] val = new int[DrawingShape.ADJUST_PROPERTIES.length];
        // The array has one slot per ADJUST_PROPERTIES entry. Unset properties stay 0, which
        // shapeAttributes treats as absent.
        for (int i = 0; i < DrawingShape.ADJUST_PROPERTIES.length; i++) {
            if (shape.hasProperty(DrawingShape.ADJUST_PROPERTIES[i])) {
                val[i] = shape.getAdjustment(i);
            }
        }
        this.setAdjustments(val);

        // path
        if (this.shape instanceof ShapeContainer) {
            ShapeContainer container = (ShapeContainer) this.shape;
            // The extracted path may be null. The path attribute is then omitted on export, and so
            // is an empty string.
            this.path = VmlExportHelper.extractPathText(container);
        }
    }

    // ////////////////////////////////////////////////////////////////
    // ShapeElement methods
    // ////////////////////////////////////////////////////////////////

    public boolean isIdentifiable() {
        return true;
    }

    // ////////////////////////////////////////////////////////////////
    // VML export related methods
    // ////////////////////////////////////////////////////////////////

    protected String shapeAttributes() {
        StringBuffer sb = new StringBuffer();
        // The id joins a fixed prefix to the shape type number, so type 5 gives _x0000_t5. It is
        // written without a leading space.
        sb.append("id=\"_x0000_t").append(shape.getShapeType()).append("\"");

        sb.append(" ").append(VmlAttribute.SHAPE_TYPE_ID).append("=\"").append(shapeTypeId).append("\"");

        String adj = null;
        String places = "";

        // Needs a non-null array with at least one entry; after setAdjustments(null) or an empty
        // array this throws. Zero entries are left blank, so 0, 5, 0, 7 gives ",5,,7", and
        // trailing zeros are dropped.
        if (adjustments[0] != 0) {
            adj = adjustments[0] + "";
        }

        // places collects one comma for each slot since the last nonzero value. It is flushed in
        // front of the next nonzero value, so skipped zeros keep their positions and commas after
        // the last nonzero value are never written.
        for (int i = 1; i < adjustments.length; i++) {
            places += ",";
            if (adjustments[i] != 0) {
                adj = (adj == null ? "" : adj) + places + adjustments[i];
                places = "";
            }
        }

        if (adj != null) {
            sb.append(" adj=\"").append(adj).append("\"");
        }

        if (path != null && !"".equals(path)) {
            sb.append(" path=\"").append(path).append("\"");
        }

        return sb.toString();
    }

    protected String styleAttributes() {
        return null;
    }

    protected String trailingXml() {
        return null;
    }
}
