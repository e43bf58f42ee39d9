package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.vml.ShapeProperties;
import com.tf.drawing.vml.export.VmlExportHelper;
import com.tf.drawing.vml.parser.VmlTag;

/**
 * Shape element with a preset geometry; on export it may write its shape type definition just
 * before itself.
 */
public abstract class PresetShape extends ShapeObject implements ShapeProperties {

    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE  = 1;
    public static final int KIND_TWO = 2;
    
    /** Shape type */
    protected String type;

    /** Adjustment values */
    protected String adj;

    /** Path expression */
    protected String path;
    
    /**
     * Creates a new <code>Shape</code> instance.
     */
    public PresetShape(DrawingShape shape) {
        super(shape);
        this.tag = VmlTag.SHAPE;
    }
    
    /**
     * Returns type of the shape
     * 
     * @return type String
     */
    public String getType() {
        return type;
    }

    /**
     * Returns adjustment values of the shape
     * 
     * @return adj String
     */
    public String getAdj() {
        return adj;
    }

    /**
     * Returns path of the shape
     * 
     * @return path String
     */
    public String getPath() {
        return path;
    }
    
    // ////////////////////////////////////////////////////////////////
    // Fields Mutators
    // ////////////////////////////////////////////////////////////////
    
    public void setType(String type) {
        // Parsing is skipped for null, but the field is still assigned, so null clears the type.
        if (type != null) { 
            parseZIndex(type); 
        }
        this.type = type;
    }

    public void setAdj(String adj) {
        this.adj = adj;
    }

    public void setPath(String path) {
        this.path = path;
    }
    
    // ////////////////////////////////////////////////////////////////
    // Object overridings
    // ////////////////////////////////////////////////////////////////
    
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("[Shape:").append(describeFields()).append("\n")
           .append("type=").append(type).append(",")
           .append("adj=").append(adj).append(",")
           .append("path=").append(path).append("]");
        return buf.toString();
    }
    
    // ////////////////////////////////////////////////////////////////
    // VML export related methods
    // ////////////////////////////////////////////////////////////////
    
    protected String shapeAttributes() {
        StringBuffer sb = new StringBuffer();
        
        // type
        if (shape.getShapeType() != 0) {
            // The fragment "#_x0000_t" plus the type number must match the id that ShapeType
            // writes, or the shape loses the link to its definition.
            sb.append(" type=\"#_x0000_t").append(shape.getShapeType()).append("\"");
        }

        // adj (adjustment)
        int adjVal = shape.getAdjustValue(0);
        // The adj attribute appears when any value is nonzero. Zeros are left blank, as ShapeType
        // writes them, so values 5, 0, 7 export as adj="5,,7".
        String adj = adjVal != 0 ? "" + adjVal : null;
        String places = "";
        for (int i = 1; i < DrawingShape.ADJUST_PROPERTIES.length; i++) {
            places += ",";
            adjVal = shape.getAdjustValue(i);
            if (adjVal != 0) {
                adj = (adj == null ? "" : adj) + places + adjVal;
                places = "";
            }
        }
        if (adj != null) {
            sb.append(" adj=\"").append(adj).append("\"");
        }
        
        // path
        if (shape instanceof ShapeContainer) {
            ShapeContainer container = (ShapeContainer) shape;
            // Export overwrites the stored path as a side effect, even when the extracted text is
            // null.
            this.path = VmlExportHelper.extractPathText(container);
            if (this.path != null) {
                sb.append(" path=\"").append(path).append("\"");
            }
        }
        // toXmlElement already puts a space before these attributes.
        return sb.toString().trim();
    }

    // ////////////////////////////////////////////////////////////////
    // ShapeElement methods
    // ////////////////////////////////////////////////////////////////
    
    public boolean isIdentifiable() {
        return true;
    }
    
    public String toXml() {
        String content = "";
        
        // ShapeType's constructor casts to ShapeContainer, so a shape reaching here with a nonzero
        // type must be one. Output order is definition, newline, then this shape.
        if (shape.hasProperty(DrawingShape.SHAPE_TYPE)) {
            if (shape.getShapeType() != 0) {
                ShapeType shapeType = new ShapeType(shape);
                content = shapeType.toXmlElement(false) + "\n";
            }
        }
        
        return content + super.toXml();
    }
}
