package com.tf.drawing;

/**
 * A group of shapes; it exports as a group element holding its shapes in order.
 */
public class GroupShape extends ShapeContainer {

	public GroupShape() {
		super(0);
	}

	public IShapeList getShapeList() {
		return this;
	}
}
