package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.PictureProperties;
import com.tf.drawing.CropRect;
import com.tf.drawing.vml.export.VmlExportHelper;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.Color;

/**
 * This class saves image data.
 */
public class ImageData implements ShapeElement {

    private String id;  // v:id
	private String source; // v:imagedata::src
	private double cropTop = 0.0; // v:imagedata::croptop, 0.0 - 1.0
	/**
	 * Bottom and right default to 1.0 because they hold the far edge position, not an inset. toXml
	 * omits each crop attribute while it equals its default.
	 */
	private double cropBottom = 1.0; // v:imagedata::cropbottom, 0.0 - 1.0
	private double cropLeft = 0.0; // v:imagedata::cropleft, 0.0 - 1.0
	private double cropRight = 1.0; // v:imagedata::cropright, 0.0 - 1.0
	/**
	 * A value of -1 marks gain and black level as unset, and toXml omits them at -1. They stay at
	 * -1 unless the shape defines them.
	 */
	private double gain = -1; // v:imagedata::gain
	private double blackLevel = -1; // v:imagedata::blacklevel
	/**
	 * The default gamma of 1 is never written, and load always copies the shape's gamma.
	 */
	private int gamma = 1; // v:imagedata::gamma
	private Color chromaKey; // v:imagedata::chromakey
	private boolean grayscale; // v:imagedata::grayscale
	private boolean bilevel; // v:imagedata::bilevel

	/**
	 * Creates a ImageData from a Drawing Shape.
	 * 
	 * @param shape Drawing shape for image info.
	 */
	public ImageData(DrawingShape shape) {
		load(shape);
	}

	// ----- getters ------

	/** {@inheritDoc} */
   public String getId() {
        return id;
    }

	/**
	 * Returns source of image data
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Returns cropTop of image data
	 */
	public double getCropTop() {
		return cropTop;
	}

	/**
	 * Returns cropBottom of image data
	 */
	public double getCropBottom() {
		return cropBottom;
	}

	/**
	 * Returns cropLeft of image data
	 */
	public double getCropLeft() {
		return cropLeft;
	}

	/**
	 * Returns cropRight of image data
	 */
	public double getCropRight() {
		return cropRight;
	}

	/**
	 * Returns gain of image data
	 */
	public double getGain() {
		return gain;
	}

	/**
	 * Returns blackLevel of image data
	 */
	public double getBlackLevel() {
		return blackLevel;
	}

	/**
	 * Returns gamma of image data
	 */
	public int getGamma() {
		return gamma;
	}

	/**
	 * Returns chromaKey of image data
	 */
	public Color getChromaKey() {
		return chromaKey;
	}

	/**
	 * Returns grayscale of image data
	 */
	public boolean isGrayscale() {
		return grayscale;
	}

	/**
	 * Returns bilevel of image data
	 */
	public boolean isBilevel() {
		return bilevel;
	}

	// ----- setters -----

	/**
	 * Sets id.
	 */
	public void setId( String anId ) {
		this.id = anId;
	}

	/**
	 * Sets source.
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Sets cropTop.
	 */
	public void setCropTop(double cropTop) {
		this.cropTop = cropTop;
	}

	/**
	 * Sets cropBottom.
	 */
	public void setCropBottom(double cropBottom) {
		this.cropBottom = cropBottom;
	}

	/**
	 * Sets cropLeft.
	 */
	public void setCropLeft(double cropLeft) {
		this.cropLeft = cropLeft;
	}

	/**
	 * Sets cropRight.
	 */
	public void setCropRight(double cropRight) {
		this.cropRight = cropRight;
	}

	/**
	 * Sets gain.
	 */
	public void setGain(double gain) {
		this.gain = gain;
	}

	/**
	 * Sets blackLevel.
	 */
	public void setBlackLevel(double blackLevel) {
		this.blackLevel = blackLevel;
	}

	/**
	 * Sets gamma.
	 */
	public void setGamma(int gamma) {
		this.gamma = gamma;
	}

	/**
	 * Sets chromaKey.
	 */
	public void setChromaKey(Color chromaKey) {
		this.chromaKey = chromaKey;
	}

	/**
	 * Sets grayscale.
	 */
	public void setGrayscale(boolean grayscale) {
		this.grayscale = grayscale;
	}

	/**
	 * Sets bilevel.
	 */
	public void setBilevel(boolean bilevel) {
		this.bilevel = bilevel;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[ImageData:")
		  .append(",id=")
		  .append(id)
		  .append(",src=")
		  .append(source)
		  .append(",cropleft=")
		  .append(cropLeft)
		  .append(",croptop=")
		  .append(cropTop)
		  .append(",cropright=")
		  .append(cropRight)
		  .append(",cropbottom=")
		  .append(cropBottom)
		  .append(",gain=")
		  .append(gain)
		  .append(",blacklevel=")
		  .append(blackLevel)
		  .append(",gamma=")
		  .append(gamma)
		  .append(",chromakey=")
		  .append(chromaKey)
		  .append(",grayscale=")
		  .append(grayscale)
		  .append(",bilevel=")
		  .append( bilevel )
		  .append( "]" );
		return sb.toString();
	}

	/**
	 * Loads the information from a DrawingShape.
	 */
	private void load(DrawingShape shape) {
		PictureProperties pp = shape.getPictureProperties();
		// Without a defined crop, all four crop fields keep their uncropped defaults.
		if (pp.isDefined(PictureProperties.CROP)) {
			CropRect cp = pp.getCropRect();
			setCropTop(cp.getTop());
			// The bottom crop is stored as the far edge rather than an inset, so the value is
			// inverted: a CropRect bottom of 0.1 becomes cropBottom 0.9. The right edge below
			// works the same way.
			setCropBottom(1.0 - cp.getBottom());
			setCropLeft(cp.getLeft());
			setCropRight(1.0 - cp.getRight());
		}
		if (pp.isDefined(PictureProperties.GAIN)) {
			setGain(pp.getGain());
		}
		if (pp.isDefined(PictureProperties.BLACK_LEVEL)) {
			setBlackLevel(pp.getBlackLevel());
		}
		setGamma(pp.getGamma());
		// The chroma key is set only when it is defined and differs from the property's default
		// value. Otherwise the field stays null and toXml omits it.
		if (pp.isDefined(PictureProperties.CHROMA_KEY) 
				&& !PictureProperties.CHROMA_KEY.getDefaultValue().equals(shape.getPictureProperties().get(PictureProperties.CHROMA_KEY))) {
			setChromaKey(pp.getChromaKey());
		}
		setGrayscale(pp.isGrayscale());
		setBilevel(pp.isBilevel());
	}

	/**
	 * {@inheritDoc}
	 */
	public String toXml() {
		StringBuffer buff = new StringBuffer();
		buff.append("<" + VmlTag.IMAGE_DATA);
		if (id!= null) {
			buff.append(" id=\"") .append(id).append("\"");
		}
		if (source != null) {
			buff.append(" src=\"").append(source).append("\"");
		}
		if (cropTop != 0.0) {
			// Fractions are written in 16.16 fixed point with an "f" suffix. The cast truncates,
			// so 0.25 becomes "16384f" and 0.1 becomes "6553f".
			buff.append(" croptop=\"").append((int)(65536*cropTop)).append("f\"");
		}
		if (cropBottom != 1.0) {
			// The far edge is written back as the inset that VML reads, as is the right edge.
			buff.append(" cropbottom=\"").append((int)(65536*(1.0 - cropBottom))).append("f\"");
		}
		if (cropLeft != 0.0) {
			buff.append(" cropleft=\"").append((int)(65536*cropLeft)).append("f\"");
		}
		if (cropRight != 1.0) {
			buff.append(" cropright=\"").append((int)(65536*(1.0 - cropRight))).append("f\"");
		}
		if (gain != -1.0) {
			buff.append(" gain=\"").append((int)(65536*gain)).append("f\"");
		}
		if (blackLevel != -1.0) {
			buff.append(" blacklevel=\"").append((int)(65536*blackLevel)).append("f\"");
		}
		if (gamma != 1) {
			buff.append(" gamma=\"").append(gamma).append("\"");
		}
		if (chromaKey != null) {
			buff.append(" chromakey=\"").append(VmlExportHelper.colorToHex(chromaKey)).append("\"");
		}
		if (grayscale) {
			buff.append(" grayscale=\"t\"");
		}
		if (bilevel) {
			buff.append(" bilevel=\"t\"");
		}
		buff.append("/>");
		String result = buff.toString();
		// When every field is at its default, no element is produced and null is returned, so
		// callers must handle null rather than an empty string.
		if(result.equals("<" + VmlTag.IMAGE_DATA +"/>")) {
			return null; // don't export empty string.
		}
		return buff.toString();
	}
}
