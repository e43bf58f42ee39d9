/*
 * Feeds VML strings to ShapeBuilder.build and checks the DrawingShape array it returns, including
 * round trips through VmlShapeExporter. It then tests the helpers the parser uses: VmlUtils value
 * parsing, SimpleAttributeSet resolution and serialisation, and VmlNameLookup. A shapetype element
 * comes back as its own entry in the result, next to the shapes, and a shape that names a
 * shapetype takes that type's number.
 */
package com.tf.drawing.vml.parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.drawing.ColorValue;
import com.tf.drawing.CropRect;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeData;
import com.tf.drawing.vml.VmlCoordinate;
import com.tf.drawing.vml.VmlUtils;
import com.tf.drawing.vml.export.VmlShapeExporter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.xml.sax.SAXException;

class ShapeBuilderTest {

	@Test
	void readsShapeTypeAndShapeThroughTheHandlers() throws Exception {
		// The shapetype is read first, so the shape after it can refer to it by "#_x0000_t75".
		DrawingShape[] shapes = new ShapeBuilder().build(
				"<v:shapetype id=\"_x0000_t75\" o:spt=\"75\" coordsize=\"1000,500\" path=\"m0,0l10,10e\">"
				+ "<v:formulas><v:f eqn=\"sum @0 1 0\"/><v:f eqn=\"prod @1 2 1\"/></v:formulas>"
				+ "<v:path o:connecttype=\"rect\" o:connectlocs=\"10800,0;0,10800\" strokeok=\"f\"/>"
				+ "</v:shapetype>"
				+ "<v:shape id=\"_x0000_s1025\" type=\"#_x0000_t75\" fill=\"f\">"
				+ "<v:imagedata cropbottom=\"0.5\"/>"
				+ "<v:fill color=\"red\" opacity=\"32768f\" type=\"gradient\"/>"
				+ "<v:stroke dashstyle=\"dash\" color=\"#00ff00\"/></v:shape>");

		assertEquals(2, shapes.length);
		ShapeContainer type = (ShapeContainer) shapes[0];
		assertEquals(75, type.getShapeType());
		// coordsize "1000,500" becomes a coordinate space whose bounds start at the origin and are
		// 1000 wide and 500 high.
		assertEquals(new java.awt.Rectangle(0, 0, 1000, 500), type.getCoordSpace().getShape().getBounds());
		// Formulas are kept as shape data, one entry for each v:f, and each entry's text is its
		// eqn value unchanged.
		ShapeData[] data = (ShapeData[]) type.getShapeData();
		assertEquals("sum @0 1 0", data[0].toString());
		assertEquals("prod @1 2 1", data[1].toString());
		// connecttype "rect" is stored as 0, connectlocs is split on ";" into coordinates, and
		// strokeok="f" on the path clears the type's stroke flag.
		assertEquals(Integer.valueOf(0), type.getProperty(DrawingShape.CONNECT_TYPE));
		assertEquals("[10800,0, 0,10800]", Arrays.toString((VmlCoordinate[]) type.getProperty(DrawingShape.CONNECT_LOCS)));
		assertFalse(type.getExtShapeProperties().isStroked());

		ShapeContainer shape = (ShapeContainer) shapes[1];
		assertEquals(75, shape.getShapeType());
		// The id "_x0000_s1025" gives the number 1025, and the reference "#_x0000_t75" gives shape
		// type 75.
		assertEquals(1025, shape.getShapeId());
		assertFalse(shape.getFillProperties().isFilled());
		// The named colour red resolves to 0xFF0000; opacity "32768f" counts in 65536ths, so 32768
		// / 65536 = 0.5; gradient maps to fill type 7 and dash to dash style 6.
		assertEquals(new ColorValue(0xFF0000), shape.getFillProperties().getColor());
		assertEquals(0.5, shape.getFillProperties().getOpacity());
		assertEquals(7, shape.getFillProperties().getFillType());
		assertEquals(6, shape.getExtShapeProperties().getDashStyle());
		assertEquals(new ColorValue(0x00FF00), shape.getExtShapeProperties().getColor());
		assertEquals(0.5, shape.getPictureProperties().getCropRect().getBottom());
	}

	@Test
	void readImageExportsWithTheSameCrop() throws Exception {
		// v:image has no type attribute, yet it is read as shape type 75.
		DrawingShape[] shapes = new ShapeBuilder().build(
				"<v:image id=\"_x0000_s1026\" cropleft=\"16384f\" croptop=\"0.1\" cropright=\"0.2\"/>");

		assertEquals(1, shapes.length);
		assertEquals(75, shapes[0].getShapeType());
		CropRect crop = shapes[0].getPictureProperties().getCropRect();
		// cropleft "16384f" gives 16384 / 65536 = 0.25, while plain decimals such as 0.1 are taken
		// as they are.
		assertEquals(0.25, crop.getLeft());
		assertEquals(0.1, crop.getTop());
		assertEquals(0.2, crop.getRight());

		String xml = new VmlShapeExporter(shapes[0]).toXml();
		int shape = xml.indexOf("<v:shape id=\"_x0000_s1026\"");
		assertTrue(xml.startsWith("\n<v:shapetype id=\"_x0000_t75\"") && shape > 0, xml);
		assertTrue(xml.indexOf("type=\"#_x0000_t75\"", shape) > 0, xml);
		// On export each crop is written in 65536ths and rounded down: 0.1 × 65536 = 6553.6 gives
		// 6553f and 0.2 gives 13107f, written in the order top, left, right.
		assertTrue(xml.indexOf("<v:imagedata croptop=\"6553f\" cropleft=\"16384f\" cropright=\"13107f\"/>", shape) > 0, xml);
	}

	@Test
	void unfilledUnstrokedShapeReadsBackSo() throws Exception {
		ShapeContainer shape = new ShapeContainer(5);
		shape.setProperty(DrawingShape.FILLED, Boolean.FALSE);
		shape.setProperty(DrawingShape.STROKED, Boolean.FALSE);
		// Type 5 exports as a shapetype plus a shape, so the type is at index 0 and the parsed
		// shape is at index 1.
		DrawingShape[] shapes = new ShapeBuilder().build(new VmlShapeExporter(shape).toXml());
		assertEquals(2, shapes.length);
		assertFalse(shapes[1].getFillProperties().isFilled());
		assertFalse(shapes[1].getExtShapeProperties().isStroked());

		// A shape written with no type reads back as a free shape, not as an arc.
		assertEquals(0, new ShapeBuilder().build(new VmlShapeExporter(new ShapeContainer(0)).toXml())[0].getShapeType());
	}

	@Test
	void unknownNamesArePassedOverAndBadXmlThrows() throws Exception {
		DrawingShape[] shapes = new ShapeBuilder().build(
				"<x:wrapper><v:shape id=\"_x0000_s7\" o:bogus=\"1\" type=\"#_x0000_t5\"><v:unknown/></v:shape></x:wrapper>");
		// The unknown wrapper, the o:bogus attribute and the unknown child are all passed over,
		// and the type number comes from the reference even though no matching shapetype is in the
		// input.
		assertEquals(1, shapes.length);
		assertEquals(7, shapes[0].getShapeId());
		assertEquals(5, shapes[0].getShapeType());

		// An unclosed element is not well-formed XML, so the SAXException reaches the caller.
		assertThrows(SAXException.class, () -> new ShapeBuilder().build("<v:shape>"));
	}

	@Test
	void vmlValuesParse() {
		assertEquals(0.25, VmlUtils.parseLength("16384f"));
		assertEquals(0.1, VmlUtils.parseLength("0.1"));
		assertEquals(2.0, VmlUtils.parseLength("2pt"));
		assertEquals(Boolean.TRUE, VmlUtils.parseBoolean("t"));
		assertEquals(Boolean.TRUE, VmlUtils.parseBoolean("true"));
		assertEquals(Boolean.FALSE, VmlUtils.parseBoolean("f"));
		assertEquals(Boolean.FALSE, VmlUtils.parseBoolean("false"));
		// Pairs are split on ";" and then on ","; the lone "5" has no second value, so its second
		// part prints empty, as "5,".
		assertEquals("[@3,@4, 5,]", Arrays.toString(VmlUtils.splitCoordinates("@3,@4;5", ";", ",")));
		assertArrayEquals(new int[] { 270, 180, 90, 0 }, VmlUtils.parseParameters("270,180,90,0"));
	}

	@Test
	void attributeSetsResolveThroughTheirParent() {
		SimpleAttributeSet parent = new SimpleAttributeSet();
		parent.setAttribute("color", "red");
		parent.setAttribute("size", "2");
		SimpleAttributeSet child = new SimpleAttributeSet();
		child.setAttribute("size", "3");
		child.setResolveParent(parent);

		// Keys the child sets itself win, missing keys are looked up in the parent, and a key
		// found in neither gives null.
		assertEquals("3", child.getAttribute("size"));
		assertEquals("red", child.getAttribute("color"));
		assertNull(child.getAttribute("width"));
		assertTrue(child.isAttributeEqual("color", "red"));

		// removeEqualAttributes drops only keys whose values match the parent's, and size differs
		// here (3 against 2), so it stays.
		child.removeEqualAttributes(parent);
		assertEquals("3", child.getAttribute("size"));
		// The parent link is held under the RESOLVE_PARENT key, so removing that key cuts off
		// resolution and color is no longer found.
		child.removeAttribute(AttributeKeys.RESOLVE_PARENT);
		assertNull(child.getAttribute("color"));
	}

	@Test
	void attributeSetsSurviveSerialization() throws Exception {
		SimpleAttributeSet attrs = new SimpleAttributeSet();
		attrs.setAttribute(VmlAttribute.COLOR, "red");
		attrs.setAttribute(AttributeKeys.NAME, VmlTag.FILL);
		SimpleAttributeSet element = new SimpleAttributeSet();
		element.setAttribute(AttributeKeys.ATTRIBUTES, attrs);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(element);

		SimpleAttributeSet read = (SimpleAttributeSet) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();

		// The nested set comes back as an attribute value, so serialisation must carry nested sets
		// along with their keys.
		AttributeSet readAttrs = (AttributeSet) read.getAttribute(AttributeKeys.ATTRIBUTES);
		assertEquals("red", readAttrs.getAttribute(VmlAttribute.COLOR));
		// assertSame requires the deserialised tag to be the same VmlTag.FILL constant, not a new
		// copy of it.
		assertSame(VmlTag.FILL, readAttrs.getAttribute(AttributeKeys.NAME));
	}

	@Test
	void nameLookupKnowsOnlyVmlNames() {
		// Lookup ignores case, so "V:SHAPE" finds the shape tag, and the eqn attribute maps to
		// VmlAttribute.DATA.
		assertEquals(VmlTag.SHAPE, VmlNameLookup.getTag("V:SHAPE"));
		assertEquals(VmlAttribute.DATA, VmlNameLookup.getAttribute("eqn"));
		assertFalse(VmlNameLookup.hasTag("v:bogus"));
		assertFalse(VmlNameLookup.hasAttribute("o:bogus"));
		// Unknown tags are not stored, so each lookup of one returns a new object, and an unknown
		// attribute prints as "Unknown Attribute : " followed by its name.
		assertNotSame(VmlNameLookup.getTag("v:bogus"), VmlNameLookup.getTag("v:bogus"));
		assertEquals("Unknown Attribute : o:bogus", VmlNameLookup.getAttribute("o:bogus").toString());
	}
}
