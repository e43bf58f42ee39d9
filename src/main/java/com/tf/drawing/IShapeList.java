package com.tf.drawing;

/**
 * An ordered list of shapes, and the container they sit in.
 */
public interface IShapeList {

	int size();

	int getShapeCount();

	DrawingShape getShape(int index);

	ShapeContainer getParentContainer();
}
