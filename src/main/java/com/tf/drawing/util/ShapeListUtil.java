package com.tf.drawing.util;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.GroupShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.SheetContext;
import com.tf.drawing.StyleContext;

/**
 * Rules about lists of shapes.
 */
public class ShapeListUtil {

	/**
	 * The list's shapes in order, each group replaced by its shapes; when deep, groups inside
	 * groups are opened too, otherwise only the list's own groups are.
	 */
	public static IShapeList flatten(IShapeList list, boolean deep) {
		ShapeContainer flat = new ShapeContainer(0);
		for (int i = 0; i < list.size(); i++) {
			DrawingShape shape = list.getShape(i);
			if (shape instanceof GroupShape) {
				IShapeList inner = ((GroupShape) shape).getShapeList();
				if (deep) {
					inner = flatten(inner, true);
				}
				for (int j = 0; j < inner.size(); j++) {
					flat.add(inner.getShape(j));
				}
			} else {
				flat.add(shape);
			}
		}
		return flat;
	}

	/**
	 * The shapes that shadow commands act on: the selection of the context's sheet, groups opened
	 * all the way down, keeping the shapes that can have a shadow. Empty with no sheet or no
	 * selection.
	 */
	public static IShapeList getShadowableSelection(StyleContext styleContext) {
		ShapeContainer shapes = new ShapeContainer(0);
		SheetContext sheet = styleContext.getSheetContext();
		if (sheet == null || sheet.getSelectionList() == null) {
			return shapes;
		}
		IShapeList selection = flatten(sheet.getSelectionList(), true);
		for (int i = 0; i < selection.size(); i++) {
			if (DrawingUtil.isShadowable(selection.getShape(i))) {
				shapes.add(selection.getShape(i));
			}
		}
		return shapes;
	}
}
