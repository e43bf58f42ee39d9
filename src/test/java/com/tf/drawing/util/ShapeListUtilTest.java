/*
 * Checks two drawing helpers: DrawingUtil treats a group as not shadowable but a plain shape as
 * shadowable, and ShapeListUtil.flatten opens groups in place while keeping their order.
 */
package com.tf.drawing.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.GroupShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeContainer;

import org.junit.jupiter.api.Test;

class ShapeListUtilTest {

	@Test
	void groupIsNotShadowableButShapeIs() {
		assertFalse(DrawingUtil.isShadowable(new GroupShape()));
		assertTrue(DrawingUtil.isShadowable(new DrawingShape()));
	}

	@Test
	void flattenOpensGroupsOneLevelOrAllTheWayInOrder() {
		DrawingShape a = new DrawingShape(), b = new DrawingShape(), c = new DrawingShape();
		DrawingShape d = new DrawingShape(), e = new DrawingShape();
		GroupShape inner = new GroupShape();
		inner.add(c);
		GroupShape outer = new GroupShape();
		outer.add(b);
		outer.add(inner);
		outer.add(d);
		ShapeContainer list = new ShapeContainer(0);
		list.add(a);
		list.add(outer);
		list.add(e);

		// With deep set to false only the outer group is opened, so inner stays as one entry
		// between b and d; with true, inner is opened as well and c takes its place.
		assertShapes(new DrawingShape[] { a, b, inner, d, e }, ShapeListUtil.flatten(list, false));
		assertShapes(new DrawingShape[] { a, b, c, d, e }, ShapeListUtil.flatten(list, true));
	}

	/**
	 * Shapes are compared by identity, so flatten must hand back the very shape objects it was
	 * given.
	 */
	private static void assertShapes(DrawingShape[] expected, IShapeList actual) {
		assertEquals(expected.length, actual.size());
		for (int i = 0; i < expected.length; i++) {
			assertSame(expected[i], actual.getShape(i), "shape " + i);
		}
	}
}
