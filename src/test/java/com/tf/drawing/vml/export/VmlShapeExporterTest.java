/*
 * Builds shapes in memory, runs them through VmlShapeExporter.toXml and checks the VML text by
 * prefix, substring and suffix matches. The tests cover fill, stroke, shadow and placement
 * attributes, the element picked for each shape type, picture attributes, escaping, and preset
 * shapes written as a shapetype followed by a shape that refers to it. They also cover nested
 * groups, leaving out defaults, and colour resolution. The export helper makes a new exporter for
 * each call, so no exporter state carries from one export to the next.
 */
package com.tf.drawing.vml.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.drawing.ColorValue;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.Equation;
import com.tf.drawing.EquationParam;
import com.tf.drawing.GroupShape;
import com.tf.drawing.PictureProperties;
import com.tf.drawing.ShadowProperties;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeFormula;
import com.tf.drawing.ShapeHandle;
import com.tf.drawing.TextPart;
import com.tf.drawing.vml.PathSegment;
import com.tf.drawing.vml.VmlContent;
import com.tf.drawing.vml.VmlShapeData;
import com.tf.drawing.vml.VmlTextContent;
import com.tf.drawing.vml.model.ShapeObject;

import java.awt.Color;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class VmlShapeExporterTest {

	private static String export(DrawingShape shape) {
		return new VmlShapeExporter(shape).toXml();
	}

	@Test
	void exportsShapeWithFillStrokeShadowAndPlacement() {
		ShapeContainer rect = new ShapeContainer(1);
		rect.setProperty(DrawingShape.SHAPE_ID, Integer.valueOf(1025));
		rect.setProperty(DrawingShape.ROTATION, Double.valueOf(90));
		rect.setProperty(DrawingShape.FLIP_H, Boolean.TRUE);
		rect.setProperty(DrawingShape.FLIP_V, Boolean.TRUE);
		rect.getFillProperties().setColor(new ColorValue(Color.red));
		rect.getExtShapeProperties().setColor(new ColorValue(Color.blue));
		rect.getExtShapeProperties().setWidth(1.5);
		rect.getShadowProperties().setEnabled(true);
		// Shadow offsets here are 12700 to a point, so 50800 and 38100 come out below as 4pt and
		// 3pt.
		rect.getShadowProperties().setProperty(ShadowProperties.OFFSET_X, Integer.valueOf(50800));
		rect.getShadowProperties().setProperty(ShadowProperties.OFFSET_Y, Integer.valueOf(38100));

		// The stroke weight keeps its decimal point where the default locale writes a comma.
		Locale locale = Locale.getDefault();
		// The default locale is global state, so the finally block puts it back even if export
		// throws, and later tests keep the original locale.
		Locale.setDefault(Locale.GERMANY);
		String xml;
		try {
			xml = export(rect);
		} finally {
			Locale.setDefault(locale);
		}

		assertTrue(xml.startsWith("\n<v:rect id=\"_x0000_s1025\""), xml);
		// Rotation 90 is written in fixed degrees, 90 × 65536 = 5898240, and the two flips
		// together give "flip:x y".
		assertTrue(xml.contains("style=\"rotation:5898240fd;flip:x y;\""), xml);
		assertTrue(xml.contains("fillcolor=\"#ff0000\""), xml);
		assertTrue(xml.contains("strokecolor=\"#0000ff\""), xml);
		assertTrue(xml.contains("strokeweight=\"1.5pt\""), xml);
		// a shadow without matrix terms keeps the identity matrix
		assertTrue(xml.contains("<v:shadow on=\"true\" offset=\"4pt,3pt\" matrix=\",,,,,\"/>"), xml);
		assertTrue(xml.endsWith("</v:rect>"), xml);

		ShapeContainer bare = new ShapeContainer(1);
		// Turning off fill and stroke shows up as attributes on the element itself, and then no
		// fill or stroke child element is written at all.
		bare.setProperty(DrawingShape.FILLED, Boolean.FALSE);
		bare.setProperty(DrawingShape.STROKED, Boolean.FALSE);
		xml = export(bare);
		assertTrue(xml.contains(" stroke=\"false\"") && xml.contains(" fill=\"false\""), xml);
		assertFalse(xml.contains("<v:fill") || xml.contains("<v:stroke"), xml);
	}

	@Test
	void shapeTypesPickTheirElements() {
		assertTrue(export(new ShapeContainer(2)).startsWith("\n<v:oval"));
		assertTrue(export(new ShapeContainer(3)).startsWith("\n<v:arc"));
		assertTrue(export(new ShapeContainer(20)).startsWith("\n<v:image"));
	}

	@Test
	void pictureKeepsGrayscaleAndTransparentChromaKey() {
		ShapeContainer picture = new ShapeContainer(75);
		picture.getPictureProperties().setProperty(PictureProperties.GRAYSCALE, Boolean.TRUE);
		// The chroma key has an alpha of 0 and is still written as its RGB value; grayscale is
		// written as "t", not "true".
		picture.getPictureProperties().setProperty(PictureProperties.CHROMA_KEY, new Color(0, 255, 0, 0));

		String xml = export(picture);

		assertTrue(xml.contains(" grayscale=\"t\""), xml);
		assertTrue(xml.contains(" chromakey=\"#00ff00\""), xml);
	}

	@Test
	void titleAltAndHrefAreEscaped() {
		ShapeContainer shape = new ShapeContainer(1);
		// createRectangleShape gives the model object before it is written, so identity fields can
		// be set on it and then written by its own toXml.
		ShapeObject rect = new VmlShapeExporter(shape).createRectangleShape(shape);
		rect.getIdentity().setTitle("Q&A <1>");
		rect.getIdentity().setAlt("say \"hi\"");
		rect.getIdentity().setHref("a.htm?x=1&y=2");

		String xml = rect.toXml();

		// The expected order is title, href, alt; ampersands, less-than signs and double quotes
		// are escaped, while the greater-than sign stays as it is.
		assertTrue(xml.contains(" title=\"Q&amp;A &lt;1>\" href=\"a.htm?x=1&amp;y=2\" alt=\"say &quot;hi&quot;\""), xml);
	}

	@Test
	void presetShapeWritesItsShapeTypeFirst() {
		ShapeContainer shape = new ShapeContainer(5);
		// Only adjust values 0 and 2 are set, so the unset middle one is written as an empty slot,
		// giving "5,,7".
		shape.setProperty(DrawingShape.ADJUST_PROPERTIES[0], Integer.valueOf(5));
		shape.setProperty(DrawingShape.ADJUST_PROPERTIES[2], Integer.valueOf(7));
		// Each path segment's parts are joined and followed by a comma, and the null middle
		// segment writes nothing, not even a comma, giving "m0,0l21600,21600,e,".
		shape.setShapeData(new VmlShapeData(new VmlContent(new PathSegment[] {
				new PathSegment(new TextPart[] { new TextPart("m0,0"), new TextPart("l21600,21600") }),
				new PathSegment(null), new PathSegment(new TextPart[] { new TextPart("e") }) })));
		shape.setProperty(ShapeContainer.FORMULAS, new ShapeFormula[] {
				new ShapeFormula(new Equation(0, new EquationParam[] { new EquationParam("#0") })),
				new ShapeFormula(new Equation(1, new EquationParam[] { new EquationParam("@0"),
						new EquationParam("0"), new EquationParam("10800") })) });
		ShapeHandle handle = new ShapeHandle();
		handle.setProperty(ShapeHandle.POSITION, "#0,topLeft");
		shape.setProperty(ShapeContainer.HANDLES, new ShapeHandle[] { handle });

		String xml = export(shape);

		assertTrue(xml.startsWith("\n<v:shapetype id=\"_x0000_t5\" o:spt=\"5\" adj=\"5,,7\" path=\"m0,0l21600,21600,e,\">"), xml);
		// Equation kind 0 is written as "val" and kind 1 as "sum", each followed by two spaces and
		// then the parameters with single spaces between them.
		assertTrue(xml.contains("<v:formulas>\n<v:f eqn=\"val  #0\"/>\n<v:f eqn=\"sum  @0 0 10800\"/>\n</v:formulas>"), xml);
		assertTrue(xml.contains("<v:handles>\n<v:h position=\"#0,topLeft\"/>\n</v:handles>"), xml);
		// The shape after the shapetype points to it as "#_x0000_t5", gets the default coordsize
		// 21600,21600 and repeats the same adj list.
		assertTrue(xml.contains("</v:shapetype>\n\n<v:shape style=\"\" coordsize=\"21600,21600\" type=\"#_x0000_t5\" adj=\"5,,7\""), xml);
		assertTrue(xml.endsWith("</v:shape>"), xml);

		// a first value of zero is left blank, and the later ones keep their places
		shape.setProperty(DrawingShape.ADJUST_PROPERTIES[0], Integer.valueOf(0));
		xml = export(shape);
		assertTrue(xml.contains("o:spt=\"5\" adj=\",,7\""), xml);
		assertTrue(xml.contains("type=\"#_x0000_t5\" adj=\",,7\""), xml);
	}

	@Test
	void exportsNestedGroupsInOrder() {
		GroupShape inner = new GroupShape();
		inner.add(new ShapeContainer(2));
		GroupShape outer = new GroupShape();
		outer.add(new ShapeContainer(1));
		outer.add(inner);

		String xml = export(outer);

		// The outer group must start at offset 0, and each later search starts from the previous
		// hit, so the indexes prove that the rect, then the nested group, then the oval appear in
		// that order.
		assertEquals(0, xml.indexOf("\n<v:group"), xml);
		int rect = xml.indexOf("<v:rect");
		int nested = xml.indexOf("<v:group", rect);
		int oval = xml.indexOf("<v:oval", nested);
		assertTrue(rect > 0 && nested > rect && oval > nested, xml);
		assertTrue(xml.endsWith("</v:oval>\n\n</v:group>\n\n</v:group>"), xml);

		// An empty group still writes both its opening and its closing tag.
		assertTrue(export(new GroupShape()).endsWith(">\n\n</v:group>"));
	}

	@Test
	void defaultsAndEmptyChildrenAreLeftOut() {
		String xml = export(new ShapeContainer(1));
		// A rectangle with nothing set writes only an empty style, with no other attributes and no
		// child elements.
		assertEquals("\n<v:rect style=\"\">\n</v:rect>", xml);

		// a text path is written as it is; a preset shape of type 0 has no shape type
		ShapeContainer shape = new ShapeContainer(0);
		shape.setShapeData(new VmlShapeData(new VmlTextContent("m0,0l10,10e")));
		xml = export(shape);
		assertTrue(xml.startsWith("\n<v:shape style=\"\" coordsize=\"21600,21600\" path=\"m0,0l10,10e\">"), xml);
	}

	@Test
	void colorValuesResolveByType() {
		ColorValue indexed = new ColorValue(2);
		indexed.setType(8);
		// With type 8 the value 2 resolves to red, and no shape is needed to do so since null is
		// passed.
		assertEquals(Color.red, indexed.toColor(null));

		// a shade keeps part of the fill colour and goes towards white or black
		ShapeContainer shape = new ShapeContainer(1);
		shape.getFillProperties().setColor(new ColorValue(Color.red));
		ColorValue shade = new ColorValue(0x00800100);
		shade.setType(16);
		// The amount byte is 0x80 = 128 of 255; with 0x01 in the next byte the colour is
		// lightened, so green and blue become 255 − 128 = 127 while red stays 255.
		assertEquals(new Color(255, 127, 127), shade.toColor(shape));
		shade.setValue(0x00800200);
		// With 0x02 the colour is darkened instead: red becomes 255 × 128 / 255 = 128 and the zero
		// channels stay 0.
		assertEquals(new Color(128, 0, 0), shade.toColor(shape));
	}
}
