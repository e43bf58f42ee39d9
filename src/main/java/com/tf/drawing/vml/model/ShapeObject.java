/*
 * Base for every VML shape element. It builds the common sub-elements and display attributes from
 * a drawing shape. It writes the shape as an opening tag with attributes, then its sub-elements in
 * order, then trailing markup. Construction fills display from the fill, stroke and picture
 * properties, adding Fill and StrokeData sub-elements as needed. It then adds a ShadowData unless
 * the object is a ShapeType, and an ImageData for shape type 75 or a nonzero fill blip id.
 * Subclasses set tag in their own constructors and supply the shape attributes, style attributes
 * and trailing markup.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.ExtShapeProperties;
import com.tf.drawing.FillProperties;
import com.tf.drawing.PictureProperties;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.geom.Area;

public abstract class ShapeObject extends VmlElement {

	/**
	 * Set by each subclass constructor after this constructor returns, so it is still null while
	 * the sub-elements are being built.
	 */
	protected VmlTag tag;
	/**
	 * Holds the sub-elements in the order they were added, which is also the order toXmlElement
	 * writes them; null until the first add.
	 */
	protected ShapeElement[] elements;
	/**
	 * Field initializers run after the superclass constructor, so display already exists when
	 * initDisplayFromShape is called in the constructor below.
	 */
	protected ShapeAttributes display = new ShapeAttributes();

	public ShapeObject(DrawingShape ds) {
		super(ds);
		initDisplayFromShape();

		// shadow for the basic shapes
		if (!(this instanceof ShapeType)) {
			addElement(new ShadowData(ds));
		}

		if (ds.getShapeType() == 75
				|| ds.getFillProperties().getBlipId() != 0) {
			addElement(new ImageData(ds));
		}
	}

	/**
	 * Returns the first TextBox among the elements, or null when there is none or no elements at
	 * all. The other finders below work the same way for their own types.
	 */
	public TextBox getTextBox() {
		if (elements != null) {
			for (int i = 0; i < elements.length; i++) {
				if (elements[i] instanceof TextBox) {
					return (TextBox) elements[i];
				}
			}
		}

		return null;
	}

	public StrokeData getStroke() {
		if (elements != null) {
			for (int i = 0; i < elements.length; i++) {
				if (elements[i] instanceof StrokeData) {
					return (StrokeData) elements[i];
				}
			}
		}

		return null;
	}

	public Fill getFill() {
		if (elements != null) {
			for (int i = 0; i < elements.length; i++) {
				if (elements[i] instanceof Fill) {
					return (Fill) elements[i];
				}
			}
		}

		return null;
	}

	public ImageData getExtension() {
		if (elements != null) {
			for (int i = 0; i < elements.length; i++) {
				if (elements[i] instanceof ImageData) {
					return (ImageData) elements[i];
				}
			}
		}

		return null;
	}

	public ShapeElement[] getElements() {
		return elements;
	}

	public ShapeAttributes getDisplay() {
		return display;
	}

	/**
	 * Replaces the whole list, including the sub-elements added during construction.
	 */
	public void setElements(ShapeElement[] elements) {
		this.elements = elements;
	}

	/**
	 * Null is ignored. Each add makes a copy one slot longer and puts the new element last.
	 */
	public void addElement(ShapeElement element) {
		if (element == null)
			return;

		if (elements == null) {
			elements = new ShapeElement[1];
			elements[0] = element;
		} else {
			ShapeElement[] src, dst;
			src = elements;
			dst = new ShapeElement[src.length + 1];

			System.arraycopy(src, 0, dst, 0, src.length);
			dst[src.length] = element;
			elements = dst;
		}
	}

	public Area getOutline() {
		return null;
	}

	public String toString() {
		return new StringBuffer("[ShapeObject:").append(describeFields())
				.append("]").toString();
	}

	protected String describeFields() {
		StringBuffer sb = new StringBuffer(super.describeFields())
				.append("\n");
		sb.append(display).append("\n");
		sb.append("ShapeElement................\n");
		if (elements == null) {
			sb.append("null");
		} else {
			for (int i = 0; i < elements.length; i++) {
				sb.append(i).append(" = ").append(elements[i]).append("\n");
			}
		}
		sb.append("............................");

		return sb.toString();
	}

	protected abstract String trailingXml();

	protected abstract String shapeAttributes();

	protected abstract String styleAttributes();

	public String toXml() {
		return toXmlElement(true);
	}

	/**
	 * With outputAttributes false, only the tag-specific attributes are written; the identity and
	 * display attributes are left out.
	 */
	public String toXmlElement(boolean outputAttributes) {
		StringBuffer sb = new StringBuffer();

		// open and attributes
		sb.append("\n<").append(tag);
		if (outputAttributes) {
			sb.append(getIdentity().toXmlAttributes());

			sb.append(getDisplay().toXml());
		}

		// Each abstract attribute and trailing method is called twice here, so it must return the
		// same result on both calls. Null means nothing is written, and any other value is
		// preceded by a space.
		if (shapeAttributes() != null) {
			sb.append(" ").append(shapeAttributes());
		}

		if (styleAttributes() != null) {
			sb.append(" ").append(styleAttributes());
		}

		sb.append(">");

		// elements
		ShapeElement[] se = getElements();
		for (int i = 0; i < se.length; ++i) {
			// Sub-elements that return null text are skipped, while an empty string still produces
			// a blank line.
			String seText = se[i].toXml();
			if (seText != null) {
				sb.append("\n").append(seText);
			}
		}

		if (trailingXml() != null) {
			sb.append("\n").append(trailingXml());
		}

		// close tag
		sb.append("\n</").append(tag).append(">");

		return sb.toString();
	}

	private void initDisplayFromShape() {
		FillProperties drawingFillProperties = shape.getFillProperties();
		
		// Opacity is copied whenever it is set, even for unfilled shapes.
		if (drawingFillProperties.isSet(FillProperties.OPACITY)) {
			display.setOpacity(drawingFillProperties.getOpacity());
		}
		
		// A filled shape gets a Fill sub-element before any stroke is handled, so Fill precedes
		// StrokeData in elements. An unfilled shape only has its display fill switched off.
		if (drawingFillProperties.isFilled()) {
			if (drawingFillProperties.isSet(FillProperties.FILL_COLOR)) {
				display.setFillColor(drawingFillProperties.getFillColor().toColor(shape));
			}
			
			addElement(new Fill(shape));
		} else {
			display.setFill(false);
		}
		
		ExtShapeProperties drawingExtShapeProperties = shape.getExtShapeProperties();
		if (drawingExtShapeProperties.isStroked()) {
			if (drawingExtShapeProperties.isSet(ExtShapeProperties.STROKE_COLOR)) {
				display.setStrokeColor(drawingExtShapeProperties.getStrokeColor().toColor(shape));
			}
			
			if (drawingExtShapeProperties.isSet(ExtShapeProperties.STROKE_WEIGHT)) {
				display.setStrokeWeight(drawingExtShapeProperties.getStrokeWeight());
			}
			
			addElement(new StrokeData(shape));
		} else {
			display.setStroke(false);
		}
		
		PictureProperties drawingPictureProperties = shape.getPictureProperties();
		// The chroma key is written only when it is set and differs from the property's default
		// value.
		if (drawingPictureProperties.isSet(PictureProperties.CHROMA_KEY)) {
			if (!PictureProperties.CHROMA_KEY.getDefaultValue().equals(
					shape.getPictureProperties().getValue(PictureProperties.CHROMA_KEY))) {
				display.setChromaKey(drawingPictureProperties.getChromaKey());
			}
		}
	}
}
