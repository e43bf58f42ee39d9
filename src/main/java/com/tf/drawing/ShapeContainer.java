package com.tf.drawing;

import java.util.ArrayList;

/**
 * A shape that also holds shapes, in order, and a preset shape's geometry: formulas, handles,
 * adjust values and shape data.
 */
public class ShapeContainer extends DrawingShape implements IShapeList {

	/** A ShapeFormula array. */
	public static final PropertyKey FORMULAS = new PropertyKey(null);
	/** A ShapeHandle array. */
	public static final PropertyKey HANDLES = new PropertyKey(null);
	/** A VmlShapeData path, or the ShapeData array read from a formulas block. */
	public static final PropertyKey SHAPE_DATA = new PropertyKey(null);

	private final ArrayList shapes = new ArrayList();

	public ShapeContainer(int shapeType) {
		setProperty(SHAPE_TYPE, new Integer(shapeType));
	}

	public void add(DrawingShape shape) {
		shapes.add(shape);
	}

	public int size() {
		return shapes.size();
	}

	public int getShapeCount() {
		return size();
	}

	public DrawingShape getShape(int index) {
		return (DrawingShape) shapes.get(index);
	}

	/**
	 * A container lists its own shapes, so it is their parent container.
	 */
	public ShapeContainer getParentContainer() {
		return this;
	}

	public int getAdjustment(int index) {
		return getAdjustValue(index);
	}

	public ShapeFormula[] getFormulas() {
		return (ShapeFormula[]) valueOf(FORMULAS);
	}

	public ShapeHandle[] getHandles() {
		return (ShapeHandle[]) valueOf(HANDLES);
	}

	public Object getShapeData() {
		return valueOf(SHAPE_DATA);
	}

	public void setShapeData(Object shapeData) {
		setProperty(SHAPE_DATA, shapeData);
	}
}
