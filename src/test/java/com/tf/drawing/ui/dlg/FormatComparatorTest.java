/*
 * Tests FormatComparator's equality rules for fill and line formats. Small factories build two
 * otherwise identical red formats, and each test changes one field at a time. Fills are compared
 * through equalShadows and lines through equalLines. Each fill or line type compares its own set
 * of fields, anything disabled equals anything disabled, and null equals only null. equalDoubles
 * is checked on its own for its null handling.
 */
package com.tf.drawing.ui.dlg;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.drawing.ColorValue;
import com.tf.drawing.CropRect;
import com.tf.drawing.ExtShapeProperties;
import com.tf.drawing.FillProperties;
import com.tf.drawing.GradientStop;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class FormatComparatorTest {

	private static final ColorValue RED = new ColorValue(Color.red);
	private static final ColorValue BLUE = new ColorValue(Color.blue);

	/**
	 * Filled, of the given type, with red as both colour and back colour, so a test can change
	 * exactly one of them.
	 */
	private static FillProperties fill(int type) {
		FillProperties fill = new FillProperties();
		fill.setFilled(true);
		fill.setFillType(type);
		fill.setColor(RED);
		fill.setBackColor(RED);
		return fill;
	}

	/**
	 * Adds to the base fill every field the gradient checks below vary: angle 45, width 1, height
	 * 2, a unit fill rectangle and a red-to-blue stop pair at 0 and 1.
	 */
	private static FillProperties gradient(int type) {
		FillProperties fill = fill(type);
		fill.setAngle(45);
		fill.setProperty(FillProperties.WIDTH, Double.valueOf(1));
		fill.setProperty(FillProperties.HEIGHT, Double.valueOf(2));
		fill.setFillRect(new CropRect(0, 0, 1, 1));
		fill.setGradientStops(new GradientStop[] { new GradientStop(RED, 0), new GradientStop(BLUE, 1) });
		return fill;
	}

	/**
	 * Enabled line of the given type, red on red, width 1; the width counts only for some types.
	 */
	private static ExtShapeProperties line(int type) {
		ExtShapeProperties line = new ExtShapeProperties();
		line.setEnabled(true);
		line.setFillType(type);
		line.setColor(RED);
		line.setBackColor(RED);
		line.setWidth(1);
		return line;
	}

	private static boolean same(FillProperties fp1, FillProperties fp2) {
		return FormatComparator.equalShadows(fp1, fp2);
	}

	@Test
	void solidFillsCompareColourAndType() {
		// Type 0 looks at colour and type; two nulls count as the same, one null against a fill
		// does not.
		assertTrue(same(fill(0), fill(0)));
		FillProperties blue = fill(0);
		blue.setColor(BLUE);
		assertFalse(same(fill(0), blue));
		assertFalse(same(fill(0), fill(1)));
		assertTrue(same(null, null));
		assertFalse(same(fill(0), null));
		assertFalse(same(null, fill(0)));
	}

	@Test
	void unfilledFillsAreEqualWhateverElse() {
		FillProperties a = fill(0);
		a.setFilled(false);
		FillProperties b = gradient(7);
		b.setColor(BLUE);
		b.setFilled(false);
		// Both unfilled, so type, colour and gradient fields are all ignored.
		assertTrue(same(a, b));
		assertFalse(same(a, fill(0)));
	}

	@Test
	void patternFillsCompareBothColoursAndDirection() {
		assertTrue(same(fill(1), fill(1)));
		FillProperties b = fill(1);
		b.setColor(BLUE);
		assertFalse(same(fill(1), b));
		b = fill(1);
		b.setBackColor(BLUE);
		assertFalse(same(fill(1), b));
		b = fill(1);
		b.setProperty(FillProperties.DIRECTION, Integer.valueOf(2));
		assertFalse(same(fill(1), b));
	}

	@Test
	void textureAndPictureFillsCompareOnlyDirection() {
		// Types 2 and 3 ignore both colours, yet a DIRECTION of 2 still makes them differ.
		for (int type = 2; type <= 3; type++) {
			FillProperties b = fill(type);
			b.setColor(BLUE);
			b.setBackColor(BLUE);
			assertTrue(same(fill(type), b));
			b.setProperty(FillProperties.DIRECTION, Integer.valueOf(2));
			assertFalse(same(fill(type), b));
		}
	}

	@Test
	void gradientFillsCompareColourAngleSizeRectAndStops() {
		assertTrue(same(gradient(7), gradient(7)));
		FillProperties b = gradient(7);
		b.setColor(BLUE);
		assertFalse(same(gradient(7), b), "colour");
		b = gradient(7);
		b.setAngle(90);
		assertFalse(same(gradient(7), b), "angle");
		b = gradient(7);
		b.setProperty(FillProperties.WIDTH, Double.valueOf(3));
		assertFalse(same(gradient(7), b), "width");
		b = gradient(7);
		b.setProperty(FillProperties.HEIGHT, Double.valueOf(3));
		assertFalse(same(gradient(7), b), "height");
		b = gradient(7);
		b.setFillRect(new CropRect(0, 0, 1, 0.5));
		assertFalse(same(gradient(7), b), "rect");

		// A missing fill rectangle equals only another missing one, in either argument order.
		b = gradient(7);
		b.setFillRect(null);
		assertFalse(same(gradient(7), b), "one rect null");
		assertFalse(same(b, gradient(7)), "other rect null");
		FillProperties a = gradient(7);
		a.setFillRect(null);
		assertTrue(same(a, b), "both rects null");

		// b is reused from here on; each setGradientStops replaces the whole array, so each check
		// differs from the base in one way: reversed order, a moved stop, one stop fewer, or no
		// stops at all.
		b = gradient(7);
		b.setGradientStops(new GradientStop[] { new GradientStop(BLUE, 1), new GradientStop(RED, 0) });
		assertFalse(same(gradient(7), b), "stops order");
		b.setGradientStops(new GradientStop[] { new GradientStop(RED, 0), new GradientStop(BLUE, 0.5) });
		assertFalse(same(gradient(7), b), "stop position");
		b.setGradientStops(new GradientStop[] { new GradientStop(RED, 0) });
		assertFalse(same(gradient(7), b), "stop count");
		b.setGradientStops(null);
		assertFalse(same(gradient(7), b), "stops null");
	}

	@Test
	void linesComparePerLineType() {
		// For type 0 a width of 2 against 1 still compares equal, but a colour change does not.
		ExtShapeProperties b = line(0);
		b.setWidth(2);
		assertTrue(FormatComparator.equalLines(line(0), b));
		b.setColor(BLUE);
		assertFalse(FormatComparator.equalLines(line(0), b));

		assertTrue(FormatComparator.equalLines(line(1), line(1)));
		b = line(1);
		b.setColor(BLUE);
		assertFalse(FormatComparator.equalLines(line(1), b));
		b = line(1);
		b.setBackColor(BLUE);
		assertFalse(FormatComparator.equalLines(line(1), b));
		b = line(1);
		b.setWidth(2);
		assertFalse(FormatComparator.equalLines(line(1), b));

		// Types 2 and 3 skip both colours but, unlike type 0, compare the width.
		for (int type = 2; type <= 3; type++) {
			b = line(type);
			b.setColor(BLUE);
			b.setBackColor(BLUE);
			assertTrue(FormatComparator.equalLines(line(type), b));
			b.setWidth(2);
			assertFalse(FormatComparator.equalLines(line(type), b));
		}

		// Lines of different types differ, but two disabled lines are equal even across types.
		assertFalse(FormatComparator.equalLines(line(0), line(1)));
		ExtShapeProperties hidden = line(0);
		hidden.setEnabled(false);
		b = line(1);
		b.setEnabled(false);
		assertTrue(FormatComparator.equalLines(hidden, b));
		assertFalse(FormatComparator.equalLines(hidden, line(0)));
		assertTrue(FormatComparator.equalLines(null, null));
		assertFalse(FormatComparator.equalLines(line(0), null));
	}

	@Test
	void equalDoublesAcceptsNulls() {
		assertTrue(FormatComparator.equalDoubles(null, null));
		assertFalse(FormatComparator.equalDoubles(null, Double.valueOf(1)));
		assertFalse(FormatComparator.equalDoubles(Double.valueOf(1), null));
		assertTrue(FormatComparator.equalDoubles(Double.valueOf(1), Double.valueOf(1)));
		assertFalse(FormatComparator.equalDoubles(Double.valueOf(1), Double.valueOf(2)));
	}
}
