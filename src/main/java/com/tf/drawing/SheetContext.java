package com.tf.drawing;

/**
 * A sheet of a drawing: its resources, the shape whose fill is the style fill, and the selection.
 */
public class SheetContext {

	private final ResourceHolder resourceHolder = new ResourceHolder();
	private DrawingShape styleShape;
	private IShapeList selection;

	public ResourceHolder getResourceHolder() {
		return resourceHolder;
	}

	public DrawingShape getStyleShape() {
		return styleShape;
	}

	public void setStyleShape(DrawingShape styleShape) {
		this.styleShape = styleShape;
	}

	public IShapeList getSelectionList() {
		return selection;
	}

	/**
	 * Selects shapes that sit in the given container.
	 */
	public void setSelection(final ShapeContainer parent, DrawingShape[] shapes) {
		ShapeContainer list = new ShapeContainer(0) {
			public ShapeContainer getParentContainer() {
				return parent;
			}
		};
		for (int i = 0; i < shapes.length; i++) {
			list.add(shapes[i]);
		}
		selection = list;
	}
}
