/*
 * Collects the adjustment handles of a container shape, wraps each in a Handle, and writes them as
 * a VML handles block. addHandle creates the list lazily, so it stays null until the first handle
 * is added. While it is null, toXml returns null.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeHandle;
import com.tf.drawing.vml.parser.VmlTag;

import java.util.ArrayList;

/**
 * Specifies the adjustment handles of the custom shape.
 * 
 */
public class Handles implements ShapeElement {

	/** Handles */
	private ArrayList handles;

	/**
	 * Constructs a new handles object
	 */
	public Handles(DrawingShape shape) {
		loadFromShape(shape);
	}

	// ////////////////////////////////////////////////////////////////
	// Mutators
	// ////////////////////////////////////////////////////////////////

	public void addHandle(Handle handle) {
		// A null handle is dropped without creating the list.
		if (handle == null) {
			return;
		}
		if (handles == null) {
			handles = new ArrayList();
		}
		handles.add(handle);
	}

	// ////////////////////////////////////////////////////////////////
	// Object overridings
	// ////////////////////////////////////////////////////////////////

	public String toString() {
		StringBuffer buf = new StringBuffer("[Handles:");
		if (handles != null) {
			for (int i = 0; i < handles.size(); i++) {
				buf.append("\n").append(handles.get(i));
			}
		}
		return buf.toString() + "]";
	}

	// ////////////////////////////////////////////////////////////////
	// methods
	// ////////////////////////////////////////////////////////////////

	private void loadFromShape(DrawingShape shape) {
		if (shape instanceof ShapeContainer) {
			ShapeContainer container = (ShapeContainer) shape;
			// A HANDLES property with an empty array adds nothing, so the list stays null and no
			// element is exported. Formula, by contrast, writes an empty block in that case.
			if (container.hasProperty(ShapeContainer.HANDLES)) {
				ShapeHandle[] array = container.getHandles();
				for (int i = 0; i < array.length; i++) {
					ShapeHandle handle = array[i];
					addHandle(new Handle(handle));
				}
			}
		}
	}

	// ////////////////////////////////////////////////////////////////
	// VML export
	// ////////////////////////////////////////////////////////////////

	public String toXml() {
		// handles can be null
		if (handles == null)
			return null;

		StringBuffer buf = new StringBuffer();
		buf.append("<").append(VmlTag.HANDLES).append(">");

		// Handles are written in the order the shape lists them, one per line.
		for (int i = 0; i < handles.size(); i++) {
			Handle handle = (Handle) handles.get(i);
			buf.append("\n").append(handle.toXmlString());
		}

		buf.append("\n</").append(VmlTag.HANDLES).append(">");
		return buf.toString();
	}
}
