package com.tf.drawing.vml.model;

/**
 * Holds the attributes of a v:lock element.
 */
public class LockData {

    /** aspect ratio field value of lock - default. */
    public static final int ASPECT_DEFAULT = 0;
    /** aspect ratio field value of lock - false. */
    public static final int ASPECT_FALSE = 1;
    /** aspect ratio field value of lock - true. */
    public static final int ASPECT_TRUE = 2;

    private String extension; //  v:lock::ext="edit"
    /**
     * Holds one of the ASPECT_ constants. The initial 0 is ASPECT_DEFAULT, a third state separate
     * from locked and unlocked.
     */
    private int aspectRatio; // v:lock::aspectratio="f" | "t"
    private boolean text;  // v:lock::text="f" | "t"
    private boolean shapeType; // v:lock::shapetype="f" | "t"

    /**
     * Returns extension of lock data
     */
    public String getExtension() {
        return extension;
    }

    /**
     * Returns aspectRatio is locked or not of lock data.
     * @return true if aspectRatio is locked. else return false.
     */
    public boolean isAspectRatioLocked() {
    	// Only ASPECT_TRUE counts as locked, so ASPECT_DEFAULT reads as not locked.
    	return aspectRatio == ASPECT_TRUE;
    }

    /**
     * Returns aspectRatio of lock data.
     * @return a constant in ASPECT_
     */
    public int getAspectRatio() {
    	return aspectRatio;
    }

    /**
     * Returns text is locked or not of lock data.
     */
    public boolean isText() {
        return text;
    }

    /**
     * Returns shapeType is locked or not of lock data.
     */
    public boolean isShapeType() {
        return shapeType;
    }

    /**
     * Sets extension
     */
    public void setExtension(String ext) {
        this.extension = ext;
    }

    /**
     * Sets aspectRatio is locked.
     */
    public void setAspectRatioLocked(boolean lock) {
    	// The boolean form never yields ASPECT_DEFAULT; use setAspectRatio to restore it.
    	aspectRatio = lock ? ASPECT_TRUE : ASPECT_FALSE;
    }

    /**
     * Sets aspectRatio value.
     * @param aspectRatio a constant in ASPECT_.
     */
    public void setAspectRatio(int aspectRatio) {
    	// The value is stored without a range check.
    	this.aspectRatio = aspectRatio;
    }

    /**
     * Sets text
     */
    public void setText(boolean text) {
        this.text = text;
    }

    /**
     * Sets shapeType
     */
    public void setShapeType(boolean shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        StringBuffer buff = new StringBuffer();
        // Prints the raw ASPECT_ number, not a name.
        buff.append("[Lock v:ext= ").append(extension)
        	.append(" aspectratio=").append(aspectRatio)
        	.append(" text=").append(text)
        	.append(" shapetype=").append(shapeType)
        	.append(" ]");

        return buff.toString();
    }
}
