/*
 * Tests FillChooserBinder in both directions. The read methods copy a colour chooser's selection
 * into fill, line or shadow properties, and the apply methods show such properties in a chooser
 * again. Most tests read one chooser, apply the result to a fresh chooser and compare. The
 * selection types used here are 0 for none, 1 for a picked colour, 2 for the automatic colour, 101
 * for a fill paint held by a TFXColorChooser and 102 for the style fill. An image table, when
 * given, takes the images of image paints; without one the image rides along as an attachment.
 */
package com.tf.drawing.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.common.control.TFColorChooser;
import com.tf.common.imageutil.ImageData;
import com.tf.drawing.ColorValue;
import com.tf.drawing.ExtShapeProperties;
import com.tf.drawing.FillProperties;
import com.tf.drawing.ImageTable;
import com.tf.drawing.ShadowProperties;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.SheetContext;
import com.tf.drawing.StyleContext;
import com.tf.xcom.control.FillPaint;
import com.tf.xcom.control.GradientFillPaint;
import com.tf.xcom.control.PatternFillPaint;
import com.tf.xcom.control.PictureFillPaint;
import com.tf.xcom.control.TFXColorChooser;
import com.tf.xcom.control.TextureFillPaint;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class FillChooserBinderTest {

	private final SheetContext sheet = new SheetContext();
	private final StyleContext style = new StyleContext(sheet);
	private final ImageData image = new ImageData();

	/**
	 * Sets the selection type and colour and returns the same chooser so it can be read inline.
	 */
	private static TFColorChooser chooserOn(TFColorChooser chooser, int selection, Color color) {
		chooser.setSelectionType(selection);
		chooser.setSelectedColor(color);
		return chooser;
	}

	/**
	 * Extended chooser on selection 101 carrying the given paint.
	 */
	private static TFXColorChooser chooserOn(FillPaint paint) {
		TFXColorChooser chooser = new TFXColorChooser(0x000000);
		chooser.setSelectionType(101);
		chooser.setFillPaint(paint);
		return chooser;
	}

	/**
	 * Reads into new properties; table may be null, which keeps images as attachments.
	 */
	private FillProperties read(TFColorChooser chooser, ImageTable table) {
		FillProperties fill = new FillProperties();
		FillChooserBinder.readFill(fill, chooser, table, style);
		return fill;
	}

	/**
	 * Style 4 and variant 9 are fixed so the fill angle and focus they give can be checked.
	 */
	private static GradientFillPaint gradient(int variation, Color start) {
		GradientFillPaint paint = new GradientFillPaint();
		paint.setStyle(4);
		paint.setVariant(9);
		paint.setVariation(variation);
		paint.setStartColor(start);
		return paint;
	}

	@Test
	void solidFillRoundTripsThroughChooser() {
		// Red is stored as a colour of type 8 whose value is an index that the style's colour
		// table resolves back to red.
		FillProperties fill = read(chooserOn(new TFColorChooser(0x000000), 1, Color.red), null);
		assertTrue(fill.isFilled());
		assertEquals(0, fill.getFillType());
		assertEquals(8, fill.getColor().getType());
		assertEquals(Color.red, style.getColorTable().colorAt(fill.getColor().getValue()));

		TFColorChooser shown = new TFColorChooser(0x000000);
		FillChooserBinder.applyFill(shown, fill, null, style);
		assertEquals(1, shown.getSelectionType());
		assertEquals(Color.red, new Color(shown.getSelectedRgb()));

		// Red as the chooser's automatic colour shows as the automatic selection and reads back the same.
		TFColorChooser automatic = new TFColorChooser(0xFF0000);
		// A chooser whose automatic colour is red shows the red fill as selection 2, and reading
		// it gives back an equal colour value.
		FillChooserBinder.applyFill(automatic, fill, null, style);
		assertEquals(2, automatic.getSelectionType());
		assertEquals(fill.getColor(), read(automatic, null).getColor());
	}

	@Test
	void colourOutsideTableIsStoredAsRgb() {
		Color odd = new Color(0x123456);
		FillProperties fill = read(chooserOn(new TFColorChooser(0x000000), 1, odd), null);
		// A colour not in the colour table keeps its RGB value.
		assertEquals(new ColorValue(0x123456), fill.getColor());

		TFColorChooser shown = new TFColorChooser(0x000000);
		FillChooserBinder.applyFill(shown, fill, null, style);
		assertEquals(1, shown.getSelectionType());
		assertEquals(odd, new Color(shown.getSelectedRgb()));

		// The automatic selection stores the automatic colour, not the last selected one.
		TFColorChooser automatic = chooserOn(new TFColorChooser(0x123456), 2, Color.green);
		assertEquals(new ColorValue(0x123456), read(automatic, null).getColor());
	}

	@Test
	void transparencyIsTheComplementOfOpacity() {
		FillProperties fill = read(chooserOn(new TFColorChooser(0x000000), 1, Color.red), null);
		TFColorChooser chooser = new TFColorChooser(0x000000);
		// Opacity passes in either direction only with transparency enabled.
		chooser.setTransparencyEnabled(true);
		// A fill with no stored opacity is shown opaque and reads back opaque.
		FillChooserBinder.applyFill(chooser, fill, null, style);
		assertEquals(1.0, read(chooser, null).getOpacity(), 1e-9);

		fill.setOpacity(0.25);
		// Opacity 0.25 shows as transparency 100 - 25 = 75 and reads back as 0.25.
		FillChooserBinder.applyFill(chooser, fill, null, style);
		assertEquals(75, chooser.getTransparency());
		assertEquals(0.25, read(chooser, null).getOpacity(), 1e-9);

		// With transparency off neither side is touched.
		chooser.setTransparencyEnabled(false);
		fill.setOpacity(0.6);
		FillChooserBinder.applyFill(chooser, fill, null, style);
		// Still 75 from before, and the fill keeps the 0.6 set on it.
		assertEquals(75, chooser.getTransparency());
		FillChooserBinder.readFill(fill, chooser, null, style);
		assertEquals(0.6, fill.getOpacity(), 1e-9);
	}

	@Test
	void lockedOrUnsetChangesNothingAndNoneDisables() {
		TFColorChooser red = chooserOn(new TFColorChooser(0x000000), 1, Color.red);
		red.setTransparencyEnabled(true);
		// Properties made with true must stay empty after a read.
		FillProperties locked = new FillProperties(true);
		FillChooserBinder.readFill(locked, red, null, style);
		assertTrue(locked.isEmpty());

		// Properties without a value leave the chooser UNSET, and reading it back writes nothing.
		FillChooserBinder.applyFill(red, new FillProperties(), null, style);
		assertEquals(FillChooserBinder.UNSET, red.getSelectionType());
		assertTrue(read(red, null).isEmpty());

		// Selection 0 reads as unfilled, and an unfilled fill shows as selection 0.
		FillProperties none = read(chooserOn(new TFColorChooser(0x000000), 0, Color.red), null);
		assertFalse(none.isFilled());
		TFColorChooser shown = chooserOn(new TFColorChooser(0x000000), 1, Color.red);
		FillChooserBinder.applyFill(shown, none, null, style);
		assertEquals(0, shown.getSelectionType());

		// After markNoFill even the red chooser reads as unfilled.
		FillChooserBinder.markNoFill(red);
		assertFalse(read(red, null).isFilled());
	}

	@Test
	void twoColourGradientRoundTrips() {
		GradientFillPaint paint = gradient(2, Color.red);
		paint.setEndColor(Color.blue);
		// Style 4, variant 9 with two colours reads as fill type 7 with angle -45 and focus -50,
		// the start colour as colour and the end colour as back colour.
		FillProperties fill = read(chooserOn(paint), null);
		assertTrue(fill.isFilled());
		assertEquals(7, fill.getFillType());
		assertEquals(-45, fill.getAngle());
		assertEquals(-50.0, fill.getFocus(), 1e-9);
		assertEquals(new ColorValue(Color.red), fill.getColor());
		assertEquals(new ColorValue(Color.blue), fill.getBackColor());

		TFXColorChooser shown = new TFXColorChooser(0x000000);
		// Applied with a shape, the fill becomes a gradient paint on selection 101 with the same
		// style, variant and variation.
		FillChooserBinder.applyFill(shown, fill, new ShapeContainer(1), style);
		assertEquals(101, shown.getSelectionType());
		GradientFillPaint back = (GradientFillPaint) shown.getFillPaint();
		assertEquals(4, back.getStyle());
		assertEquals(9, back.getVariant());
		assertEquals(2, back.getVariation());
		assertEquals(Color.red, back.getStartColor());
		assertEquals(Color.blue, back.getEndColor());

		// A corner gradient with no fill rectangle starts from the top left corner.
		FillProperties corner = new FillProperties();
		corner.setFilled(true);
		corner.setFillType(5);
		corner.setColor(new ColorValue(Color.red));
		FillChooserBinder.applyFill(shown, corner, new ShapeContainer(1), style);
		// Fill type 5 with no rectangle gives variant 7.
		assertEquals(7, ((GradientFillPaint) shown.getFillPaint()).getVariant());
	}

	@Test
	void oneColourGradientKeepsBrightness() {
		// 0.2 rather than the paint's default 0.5, so a dropped brightness would show; 1.0 and 1.5
		// go towards black.
		float[] brightness = { 0.2f, 1.0f, 1.5f };
		for (int i = 0; i < brightness.length; i++) {
			GradientFillPaint paint = gradient(1, Color.red);
			paint.setBrightness(brightness[i]);
			// The fill is read into the shape's own properties so the apply step resolves its
			// colours against that shape.
			ShapeContainer shape = new ShapeContainer(1);
			FillChooserBinder.readFill(shape.getFillProperties(), chooserOn(paint), null, style);

			TFXColorChooser shown = new TFXColorChooser(0x000000);
			FillChooserBinder.applyFill(shown, shape.getFillProperties(), shape, style);
			GradientFillPaint back = (GradientFillPaint) shown.getFillPaint();
			assertEquals(1, back.getVariation());
			assertEquals(Color.red, back.getStartColor());
			assertEquals(brightness[i], back.getBrightness(), 1e-6f);
			if (brightness[i] == 1.0f) {
				// the gradient colour itself
				assertEquals(Color.red, shape.getFillProperties().getBackColor().toColor(shape));
			}
		}
	}

	@Test
	void imagePaintsKeepTheirImageWithOrWithoutTable() {
		ImageTable table = sheet.getResourceHolder().getImageTable();
		ShapeContainer shape = new ShapeContainer(1);
		shape.setSheetContext(sheet);
		// Pattern, texture and picture paints share one image; texture and picture keep
		// FillPaint's default black and white colours, which must survive as well.
		FillPaint[] paints = { new PatternFillPaint(image, Color.red, Color.blue), new TextureFillPaint(image),
				new PictureFillPaint(image) };
		for (int i = 0; i < paints.length; i++) {
			// Without a table the IMAGE property is -1, the image is attached, and createFillPaint
			// finds it there.
			FillProperties attached = read(chooserOn(paints[i]), null);
			assertEquals(Integer.valueOf(-1), attached.getProperty(FillProperties.IMAGE));
			assertSame(image, attached.getAttachment(FillProperties.IMAGE));
			assertSame(image, FillChooserBinder.createFillPaint(attached, new ShapeContainer(1)).getImage());

			// With the table the IMAGE property is an index into it; the shape passed to
			// createFillPaint belongs to the sheet whose table holds the image.
			FillProperties stored = read(chooserOn(paints[i]), table);
			assertSame(image, table.getImage(((Integer) stored.getProperty(FillProperties.IMAGE)).intValue()));
			FillPaint back = FillChooserBinder.createFillPaint(stored, shape);
			assertEquals(paints[i].getClass(), back.getClass());
			assertSame(image, back.getImage());
			assertEquals(paints[i].getForeColor(), back.getForeColor());
			assertEquals(paints[i].getBackColor(), back.getBackColor());
		}
	}

	@Test
	void styleFillTakesTheStyleShapeFill() {
		ShapeContainer styleShape = new ShapeContainer(1);
		styleShape.getFillProperties().setFilled(true);
		styleShape.getFillProperties().setFillType(0);
		styleShape.getFillProperties().setColor(new ColorValue(Color.blue));
		sheet.setStyleShape(styleShape);

		TFXColorChooser chooser = new TFXColorChooser(0x000000);
		// Selection 102 reads the style shape's blue fill as fill type 9, and applying that shows
		// 102 with blue selected.
		chooser.setSelectionType(102);
		FillProperties fill = read(chooser, null);
		assertTrue(fill.isFilled());
		assertEquals(9, fill.getFillType());

		TFXColorChooser shown = new TFXColorChooser(0x000000);
		FillChooserBinder.applyFill(shown, fill, null, style);
		assertEquals(102, shown.getSelectionType());
		assertEquals(Color.blue, new Color(shown.getSelectedRgb()));
	}

	@Test
	void linesRoundTripSolidAndPattern() {
		ExtShapeProperties solid = new ExtShapeProperties();
		// A solid red line reads as visible with line type 0.
		FillChooserBinder.readLineFill(solid, chooserOn(new TFColorChooser(0x000000), 1, Color.red), null, style);
		assertTrue(solid.isVisible());
		assertEquals(0, solid.getLineType());
		TFColorChooser shown = new TFColorChooser(0x000000);
		FillChooserBinder.applyLineFill(shown, solid, null, style);
		assertEquals(1, shown.getSelectionType());
		assertEquals(Color.red, new Color(shown.getSelectedRgb()));

		ImageTable table = sheet.getResourceHolder().getImageTable();
		ShapeContainer shape = new ShapeContainer(1);
		shape.setSheetContext(sheet);
		ExtShapeProperties pattern = new ExtShapeProperties();
		pattern.setEnabled(true);
		pattern.setFillType(1);
		pattern.setColor(new ColorValue(Color.red));
		pattern.setBackColor(new ColorValue(Color.blue));
		// The pattern image goes into the sheet's table first, and the line keeps its index.
		pattern.setImageIndex(table.addImage(image));
		TFXColorChooser chooser = new TFXColorChooser(0x000000);
		// Applied, the pattern line becomes a PatternFillPaint on selection 101, with the line's
		// colour as fore colour and its back colour as back colour.
		FillChooserBinder.applyLineFill(chooser, pattern, shape, style);
		assertEquals(101, chooser.getSelectionType());
		PatternFillPaint paint = (PatternFillPaint) chooser.getFillPaint();
		assertSame(image, paint.getImage());
		assertEquals(Color.red, paint.getForeColor());
		assertEquals(Color.blue, paint.getBackColor());

		ExtShapeProperties back = new ExtShapeProperties();
		// Reading that chooser back with the table gives line type 1, the same two colours and an
		// IMAGE index pointing at the same image.
		FillChooserBinder.readLineFill(back, chooser, table, style);
		assertTrue(back.isVisible());
		assertEquals(1, back.getLineType());
		assertEquals(pattern.getColor(), back.getColor());
		assertEquals(pattern.getSecondColor(), back.getSecondColor());
		assertSame(image, table.getImage(((Integer) back.getProperty(ExtShapeProperties.IMAGE)).intValue()));
	}

	@Test
	void linePatternWithoutTableAttachesItsImage() {
		// With no table, the pattern's back colour becomes the line's second colour, and the image
		// is attached with IMAGE set to -1.
		ExtShapeProperties line = FillChooserBinder.createLineProperties(new PatternFillPaint(image, Color.red, Color.blue));
		assertTrue(line.isVisible());
		assertEquals(1, line.getLineType());
		assertEquals(new ColorValue(Color.red), line.getColor());
		assertEquals(new ColorValue(Color.blue), line.getSecondColor());
		assertEquals(Integer.valueOf(-1), line.getProperty(ExtShapeProperties.IMAGE));
		assertSame(image, line.getAttachment(ExtShapeProperties.IMAGE));
	}

	@Test
	void shadowColourRoundTrips() {
		ShadowProperties shadow = new ShadowProperties();
		// A shadow read from selection 1 is switched on and, like fills, stores red as a type 8
		// table colour.
		FillChooserBinder.readSolidFill(shadow, chooserOn(new TFColorChooser(0x000000), 1, Color.red), style);
		assertTrue(shadow.isOn());
		assertEquals(8, shadow.getColor().getType());
		assertEquals(Color.red, style.getColorTable().colorAt(shadow.getColor().getValue()));

		TFColorChooser shown = new TFColorChooser(0x000000);
		FillChooserBinder.applySolidFill(shown, shadow, null, style);
		assertEquals(1, shown.getSelectionType());
		assertEquals(Color.red, new Color(shown.getSelectedRgb()));
	}

	@Test
	void selectionZeroDisablesLinesAndShadows() {
		TFColorChooser none = chooserOn(new TFColorChooser(0x000000), 0, Color.red);
		ExtShapeProperties line = new ExtShapeProperties();
		FillChooserBinder.readLineFill(line, none, null, style);
		assertFalse(line.isVisible());
		ShadowProperties shadow = new ShadowProperties();
		shadow.setEnabled(true);
		// The shadow is enabled first so that selection 0 can be seen to switch it off.
		FillChooserBinder.readSolidFill(shadow, none, style);
		assertFalse(shadow.isOn());

		TFColorChooser shown = chooserOn(new TFColorChooser(0x000000), 1, Color.red);
		FillChooserBinder.applyLineFill(shown, line, null, style);
		assertEquals(0, shown.getSelectionType());
		// Reset to 1 so the second apply can be seen setting 0 again.
		shown.setSelectionType(1);
		FillChooserBinder.applySolidFill(shown, shadow, null, style);
		assertEquals(0, shown.getSelectionType());
	}
}
