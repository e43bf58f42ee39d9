/*
 * Checks the line style helpers: a command string splits into a name and a value at its first
 * colon, and each style row maps to a line style and width and back again.
 */
package com.tf.drawing.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tf.drawing.vml.model.StrokeData;

import org.junit.jupiter.api.Test;

class LineStyleUtilTest {

	@Test
	void commandsSplitAtTheFirstColon() {
		assertEquals("LINESTYLE", LineStyleUtil.getCommandName("LINESTYLE:3"));
		assertEquals("3", LineStyleUtil.getCommandValue("LINESTYLE:3"));
		assertEquals("b:c", LineStyleUtil.getCommandValue("A:b:c"));
		assertEquals("RESET", LineStyleUtil.getCommandName("RESET"));
		assertEquals("", LineStyleUtil.getCommandValue("RESET"));
	}

	@Test
	void styleIndexAndIdFollowTheStyleTable() {
		// Each row's own style and width must lead back to that same row index.
		for (int i = 0; i < LineStyleUtil.LINE_STYLE_COUNT; i++) {
			assertEquals(i, LineStyleUtil.getStyleIndex(LineStyleUtil.getLineStyle(i), LineStyleUtil.getLineWidth(i)));
		}
		assertEquals("single 1pt", LineStyleUtil.getStyleId(StrokeData.LINE_SINGLE, 1));
		assertEquals("thickthin 4.5pt", LineStyleUtil.getStyleId(StrokeData.LINE_THICK_THIN, 4.5));
		// A width the table does not hold for that style gives -1.
		assertEquals(-1, LineStyleUtil.getStyleIndex(StrokeData.LINE_SINGLE, 2.5));
		assertEquals(-1, LineStyleUtil.getStyleIndex(StrokeData.LINE_THIN_THIN, 0.75));
	}
}
