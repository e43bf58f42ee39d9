package com.tf.drawing.vml.parser;

import com.tf.drawing.CropRect;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ExtShapeProperties;
import com.tf.drawing.FillProperties;
import com.tf.drawing.PropertyKey;
import com.tf.drawing.PropertyMap;
import com.tf.drawing.ShadowProperties;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.vml.VmlColor;
import com.tf.drawing.vml.VmlUtils;
import com.tf.drawing.vml.export.VmlExportHelper;
import com.tf.drawing.vml.model.Fill;
import com.tf.drawing.vml.model.ShadowData;
import com.tf.drawing.vml.model.StrokeData;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads VML text into shapes. Each element whose tag has a registered handler is handed to it with
 * its known attributes; elements and attributes the name lookup does not know are passed over, but
 * the children of any element are read. The handlers reach the shape being built and the list of
 * collected children through the static accessors.
 */
public class ShapeBuilder {

	private static final Object BOOLEAN = "boolean";
	private static final Object COLOR = "color";
	private static final Object NUMBER = "number";
	/** A pair of lengths in points, stored as two values in EMUs. */
	private static final Object POINTS = "points";
	private static final int EMU = 12700;

	/** Attributes of a shape element: the format they go to, the attribute, its property and kind. */
	private static final Object[][] SHAPE_ATTRIBUTES = {
			{ VmlTag.FILL, VmlAttribute.FILL, FillProperties.ENABLED, BOOLEAN },
			{ VmlTag.FILL, VmlAttribute.FILL_COLOR, FillProperties.COLOR, COLOR },
			{ VmlTag.STROKE, VmlAttribute.STROKE, ExtShapeProperties.ENABLED, BOOLEAN },
			{ VmlTag.STROKE, VmlAttribute.STROKE_COLOR, ExtShapeProperties.COLOR, COLOR },
			{ VmlTag.STROKE, VmlAttribute.STROKE_WEIGHT, ExtShapeProperties.STROKE_WEIGHT, NUMBER } };

	/** Attributes of the v:fill, v:stroke and v:shadow elements, in the same form. */
	private static final Object[][] FORMAT_ATTRIBUTES = {
			{ VmlTag.FILL, VmlAttribute.ON, FillProperties.ENABLED, BOOLEAN },
			{ VmlTag.FILL, VmlAttribute.SHAPE_TYPE, FillProperties.TYPE, Fill.TYPE_NAMES },
			{ VmlTag.FILL, VmlAttribute.COLOR, FillProperties.COLOR, COLOR },
			{ VmlTag.FILL, VmlAttribute.COLOR2, FillProperties.COLOR2, COLOR },
			{ VmlTag.FILL, VmlAttribute.OPACITY, FillProperties.OPACITY, NUMBER },
			{ VmlTag.FILL, VmlAttribute.OPACITY2, FillProperties.OPACITY2, NUMBER },
			{ VmlTag.FILL, VmlAttribute.ANGLE, FillProperties.ANGLE, NUMBER },
			{ VmlTag.FILL, VmlAttribute.FOCUS, FillProperties.FOCUS, NUMBER },
			{ VmlTag.STROKE, VmlAttribute.ON, ExtShapeProperties.ENABLED, BOOLEAN },
			{ VmlTag.STROKE, VmlAttribute.COLOR, ExtShapeProperties.COLOR, COLOR },
			{ VmlTag.STROKE, VmlAttribute.COLOR2, ExtShapeProperties.COLOR2, COLOR },
			{ VmlTag.STROKE, VmlAttribute.OPACITY, ExtShapeProperties.OPACITY, NUMBER },
			{ VmlTag.STROKE, VmlAttribute.WEIGHT, ExtShapeProperties.STROKE_WEIGHT, NUMBER },
			{ VmlTag.STROKE, VmlAttribute.MITER_LIMIT, ExtShapeProperties.MITER_LIMIT, NUMBER },
			{ VmlTag.STROKE, VmlAttribute.LINE_STYLE, ExtShapeProperties.LINE_STYLE, StrokeData.LINE_NAMES },
			{ VmlTag.STROKE, VmlAttribute.DASH_STYLE, ExtShapeProperties.DASH_STYLE, StrokeData.DASH_NAMES },
			{ VmlTag.STROKE, VmlAttribute.JOIN_STYLE, ExtShapeProperties.JOIN_STYLE, StrokeData.JOIN_NAMES },
			{ VmlTag.STROKE, VmlAttribute.END_CAP, ExtShapeProperties.END_CAP, StrokeData.CAP_NAMES },
			{ VmlTag.STROKE, VmlAttribute.START_ARROW, ExtShapeProperties.START_ARROW, StrokeData.ARROW_NAMES },
			{ VmlTag.STROKE, VmlAttribute.END_ARROW, ExtShapeProperties.END_ARROW, StrokeData.ARROW_NAMES },
			{ VmlTag.SHADOW, VmlAttribute.ON, ShadowProperties.ENABLED, BOOLEAN },
			{ VmlTag.SHADOW, VmlAttribute.SHAPE_TYPE, ShadowProperties.TYPE, ShadowData.TYPE_NAMES },
			{ VmlTag.SHADOW, VmlAttribute.COLOR, ShadowProperties.COLOR, COLOR },
			{ VmlTag.SHADOW, VmlAttribute.COLOR2, ShadowProperties.COLOR2, COLOR },
			{ VmlTag.SHADOW, VmlAttribute.OPACITY, ShadowProperties.OPACITY, NUMBER },
			{ VmlTag.SHADOW, VmlAttribute.OFFSET,
					new PropertyKey[] { ShadowProperties.OFFSET_X, ShadowProperties.OFFSET_Y }, POINTS },
			{ VmlTag.SHADOW, VmlAttribute.OFFSET2,
					new PropertyKey[] { ShadowProperties.OFFSET2_X, ShadowProperties.OFFSET2_Y }, POINTS } };

	private final Hashtable handlers = new Hashtable();
	private ShapeContainer currentShape;
	private ArrayList children;
	private ArrayList shapes;

	public ShapeBuilder() {
		TagHandler shapeType = new ShapeTypeHandler(this);
		TagHandler attributes = new ShapeAttributesHandler(this);
		handlers.put(VmlTag.SHAPETYPE, shapeType);
		handlers.put(VmlTag.SHAPE, shapeType);
		handlers.put(VmlTag.IMAGE, new ShapeBoundsHandler(this));
		handlers.put(VmlTag.IMAGE_DATA, new ShapeGroupHandler(this));
		handlers.put(VmlTag.PATH, new ShapeStyleHandler(this));
		handlers.put(VmlTag.FILL, attributes);
		handlers.put(VmlTag.STROKE, attributes);
		handlers.put(VmlTag.SHADOW, attributes);
		handlers.put(VmlTag.FORMULAS, new ChildrenHandler(this));
		handlers.put(VmlTag.FORMULA, new ShapeDataHandler(this));
	}

	/**
	 * Reads VML text, one or more elements, and returns every shape a handler made current, in
	 * document order. Text that is not well-formed XML throws the parser's exception.
	 */
	public DrawingShape[] build(String vml) throws ParserConfigurationException, SAXException, IOException {
		currentShape = null;
		children = null;
		shapes = new ArrayList();
		// The elements are read inside one root, so that several may follow each other.
		SAXParserFactory.newInstance().newSAXParser().parse(
				new InputSource(new StringReader("<vml>" + vml + "</vml>")), new DefaultHandler() {
					public void startElement(String uri, String localName, String qName, Attributes xmlAttributes) {
						TagHandler handler = handlerOf(qName);
						if (handler != null) {
							VmlTag tag = VmlNameLookup.getTag(qName);
							SimpleAttributeSet attrs = new SimpleAttributeSet();
							for (int i = 0; i < xmlAttributes.getLength(); i++) {
								if (VmlNameLookup.hasAttribute(xmlAttributes.getQName(i))) {
									attrs.setAttribute(VmlNameLookup.getAttribute(xmlAttributes.getQName(i)),
											xmlAttributes.getValue(i));
								}
							}
							attrs.setAttribute(AttributeKeys.NAME, tag);
							MutableAttributeSet element = new SimpleAttributeSet();
							element.setAttribute(AttributeKeys.ATTRIBUTES, attrs);
							handler.startTag(tag, element);
						}
					}

					public void endElement(String uri, String localName, String qName) {
						TagHandler handler = handlerOf(qName);
						if (handler != null) {
							handler.endTag(VmlNameLookup.getTag(qName));
						}
					}
				});
		return (DrawingShape[]) shapes.toArray(new DrawingShape[shapes.size()]);
	}

	private TagHandler handlerOf(String qName) {
		return VmlNameLookup.hasTag(qName) ? (TagHandler) handlers.get(VmlNameLookup.getTag(qName)) : null;
	}

	public static ShapeContainer getCurrentShape(ShapeBuilder builder) {
		return builder.currentShape;
	}

	/**
	 * Makes the shape current; a shape made current for the first time is one of the results.
	 */
	public static void setCurrentShape(ShapeBuilder builder, ShapeContainer shape) {
		builder.currentShape = shape;
		if (shape != null && !builder.shapes.contains(shape)) {
			builder.shapes.add(shape);
		}
	}

	public static ArrayList getChildren(ShapeBuilder builder) {
		return builder.children;
	}

	public static void setChildren(ShapeBuilder builder, ArrayList children) {
		builder.children = children;
	}

	/**
	 * Applies a shape element's id (_x0000_sN), type (#_x0000_tN or o:spt), coordsize,
	 * coordorigin and adjust values.
	 */
	public static void applyShapeAttributes(ShapeBuilder builder, ShapeContainer shape, AttributeSet attrs) {
		String id = (String) attrs.getAttribute(VmlAttribute.ID);
		if (id != null && id.startsWith("_x0000_s")) {
			shape.setProperty(DrawingShape.SHAPE_ID, new Integer(id.substring(8)));
		}
		String type = (String) attrs.getAttribute(VmlAttribute.SHAPE_TYPE);
		if (type != null && type.startsWith("#_x0000_t")) {
			shape.setProperty(DrawingShape.SHAPE_TYPE, new Integer(type.substring(9)));
		}
		String spt = (String) attrs.getAttribute(VmlAttribute.SHAPE_TYPE_ID);
		if (spt != null) {
			shape.setProperty(DrawingShape.SHAPE_TYPE, new Integer(spt));
		}
		String size = (String) attrs.getAttribute(VmlAttribute.COORD_SIZE);
		String origin = (String) attrs.getAttribute(VmlAttribute.COORD_ORIGIN);
		if (size != null || origin != null) {
			int[] wh = VmlUtils.parseParameters(size != null ? size : "21600,21600");
			int[] xy = VmlUtils.parseParameters(origin != null ? origin : "0,0");
			shape.setProperty(DrawingShape.COORD_SPACE, new CropRect(xy[0], xy[1], xy[0] + wh[0], xy[1] + wh[1]));
		}
		String adj = (String) attrs.getAttribute(VmlAttribute.ADJ);
		if (adj != null) {
			// An empty place keeps the adjust value's default: ",5" sets only the second.
			StringTokenizer values = new StringTokenizer(adj, ",", true);
			int index = 0;
			while (values.hasMoreTokens()) {
				String value = values.nextToken();
				if (value.equals(",")) {
					index++;
				} else {
					shape.setProperty(DrawingShape.ADJUST_PROPERTIES[index], new Integer(value.trim()));
				}
			}
		}
	}

	/**
	 * Applies a shape element's fill, fillcolor, stroke, strokecolor and strokeweight.
	 */
	public static void applyDrawingAttributes(ShapeBuilder builder, ShapeContainer shape, AttributeSet attrs) {
		apply(shape, attrs, SHAPE_ATTRIBUTES, null);
	}

	/**
	 * Applies the attributes of a v:fill, v:stroke or v:shadow element to the shape's fill, line
	 * or shadow.
	 */
	public static void applyAttributes(ShapeBuilder builder, ShapeContainer shape, AttributeSet attrs) {
		apply(shape, attrs, FORMAT_ATTRIBUTES, attrs.getAttribute(AttributeKeys.NAME));
	}

	/**
	 * Applies the rows of the table whose format is the given tag, or all rows for a null tag. A
	 * name that its list does not hold is passed over.
	 */
	private static void apply(ShapeContainer shape, AttributeSet attrs, Object[][] table, Object tag) {
		for (int i = 0; i < table.length; i++) {
			String value = (String) attrs.getAttribute(table[i][1]);
			if (value == null || (tag != null && tag != table[i][0])) {
				continue;
			}
			PropertyMap format = shape.getShadowProperties();
			if (table[i][0] == VmlTag.FILL) {
				format = shape.getFillProperties();
			} else if (table[i][0] == VmlTag.STROKE) {
				format = shape.getExtShapeProperties();
			}
			Object kind = table[i][3];
			if (kind == POINTS) {
				PropertyKey[] keys = (PropertyKey[]) table[i][2];
				int comma = value.indexOf(',');
				format.setProperty(keys[0], toEmu(comma < 0 ? value : value.substring(0, comma)));
				if (comma >= 0) {
					format.setProperty(keys[1], toEmu(value.substring(comma + 1)));
				}
			} else if (kind instanceof String[]) {
				int index = VmlExportHelper.indexOfString((String[]) kind, value);
				if (index >= 0) {
					format.setProperty((PropertyKey) table[i][2], new Integer(index));
				}
			} else {
				format.setProperty((PropertyKey) table[i][2], kind == BOOLEAN ? (Object) VmlUtils.parseBoolean(value)
						: kind == COLOR ? (Object) new VmlColor(value) : new Double(VmlUtils.parseLength(value)));
			}
		}
	}

	private static Integer toEmu(String points) {
		return new Integer((int) Math.round(VmlUtils.parseLength(points) * EMU));
	}
}
