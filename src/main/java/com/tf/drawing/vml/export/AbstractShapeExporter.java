/*
 * Turns one drawing shape, or a tree of grouped shapes, into VML markup text. toXml picks the root
 * element. A group shape is walked depth first by fillGroup, which creates each nested group
 * element before filling it and appends children in list order. Any other shape goes through
 * createShapeObject. Subclasses supply the concrete elements through the abstract factory methods,
 * and the resulting element tree's own toXml produces the text.
 */
package com.tf.drawing.vml.export;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.FillTarget;
import com.tf.drawing.GroupShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.vml.model.GroupElement;
import com.tf.drawing.vml.model.ShapeObject;
import com.tf.drawing.vml.model.VmlElement;

public abstract class AbstractShapeExporter implements FillTarget {
	private DrawingShape shape;

	public AbstractShapeExporter(DrawingShape shape) {
		this.shape = shape;
	}

	/**
	 * Returns the literal text "shapeObj is null" instead of markup when the factory gives no root
	 * element.
	 */
	public String toXml() {
		String xml = null;
		VmlElement rootObj = null;
		if (shape instanceof GroupShape) {
			rootObj = buildRootGroup();
		} else {
			rootObj = createShapeObject(shape);
		}

		if (rootObj == null) {
			xml = "shapeObj is null";
		} else {
			xml = rootObj.toXml();
		}

		return xml;
	}

	private VmlElement buildRootGroup() {
		return fillGroup((GroupShape) shape, createGroupElement(shape));
	}

	private GroupElement fillGroup(GroupShape dgroup, GroupElement vgroup) {
		IShapeList childList = dgroup.getShapeList();

		// A null element from a factory is dropped here, because addChild ignores null.
		for (int i = 0; i < childList.getShapeCount(); i++) {
			DrawingShape ds = childList.getShape(i);

			if (ds instanceof GroupShape) {
				vgroup.addChild(fillGroup((GroupShape) ds,
						createGroupElement(ds)));
			} else {
				vgroup.addChild(createShapeObject(ds));
			}
		}

		return vgroup;
	}

	protected abstract ShapeObject createPictureShape(DrawingShape ds);

	protected abstract ShapeObject createRectangleShape(DrawingShape ds);

	protected abstract ShapeObject createOvalShape(DrawingShape ds);

	protected abstract ShapeObject createArcShape(DrawingShape ds);

	protected abstract ShapeObject createCurveShape(DrawingShape ds);

	protected abstract ShapeObject createImageShape(DrawingShape ds);

	protected abstract ShapeObject createLineShape(DrawingShape ds);

	protected abstract ShapeObject createDefaultShape(DrawingShape ds);

	protected abstract GroupElement createGroupElement(DrawingShape ds);

	protected ShapeObject createShapeObject(DrawingShape ds) {
		ShapeObject shapeObj = null;

		// Only types 1, 2, 3 and 20 have their own factory. For example, type 20 goes to
		// createPictureShape, and any other value, such as 75, falls through to
		// createDefaultShape.
		switch (ds.getShapeType()) {
		case 1:
			shapeObj = createRectangleShape(ds);
			break;
		case 2:
			shapeObj = createOvalShape(ds);
			break;
		case 3:
			shapeObj = createArcShape(ds);
			break;
		case 20:
			shapeObj = createPictureShape(ds);
			break;
		default:
			shapeObj = createDefaultShape(ds);
			break;
		}

		return shapeObj;
	}
}
