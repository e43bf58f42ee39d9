package com.tf.drawing.vml.export;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.ExtShapeProperties;
import com.tf.drawing.FillProperties;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.TextPart;
import com.tf.drawing.util.DrawingUtil;
import com.tf.drawing.vml.PathSegment;
import com.tf.drawing.vml.VmlShapeData;
import com.tf.drawing.vml.VmlTextContent;

import java.awt.Color;

/**
 * Static helpers that turn drawing-model values into VML attribute text, and that read ids from
 * shape properties.
 */
public class VmlExportHelper {
	
	public static String colorToHex(Color color) {
		StringBuffer buf = new StringBuffer();
		buf.append('#');
		// The alpha byte is set so toHexString always gives eight digits; characters 2 to 7 are
		// then the RGB part. Red 0xFFFF0000 gives "ffff0000" and then "#ff0000".
		String hexStr = Integer.toHexString(color.getRGB() | 0xFF000000);
		hexStr = hexStr.substring(2, 2 + 6);
		buf.append(hexStr);

		return buf.toString();
	}

	/**
	 * Returns text fit for a quoted XML attribute: ampersand, less-than and quote become entities.
	 */
	public static String escapeXml(String text) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				buf.append("&amp;");
				break;
			case '<':
				buf.append("&lt;");
				break;
			case '"':
				buf.append("&quot;");
				break;
			default:
				buf.append(c);
			}
		}
		return buf.toString();
	}

	/**
	 * Returns null when the shape data is not VmlShapeData, or when no segment has parts. Text
	 * content is returned as is; otherwise each segment's parts are followed by a comma.
	 */
	public static String extractPathText(ShapeContainer shapeContainer) {
		String pathText = null;
		if (shapeContainer.getShapeData() instanceof VmlShapeData) {
			VmlShapeData shapeData = (VmlShapeData) shapeContainer.getShapeData();
			
			// Text content is taken as is, not built from path segments
			if (shapeData.getContent() instanceof VmlTextContent) {
				return ((VmlTextContent) shapeData.getContent()).getText();
			}
			
			PathSegment[] segments = shapeData.getContent().getSegments();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < segments.length; i++) {
				TextPart[] parts = segments[i].getParts();
				if (parts == null) {
					continue;
				}
				for (int j = 0; j < parts.length; j++) {
					sb.append(parts[j]);
				}
				sb.append(",");
			}
			if (sb.length() != 0) {
				pathText = sb.toString();
			}
		}
		
		return pathText;
	}

	/**
	 * The loop does not stop at a match, so the last matching index wins. Returns -1 for a null
	 * value or when nothing matches.
	 */
	public static int indexOfString(String[] strings, String value) {
		int index = -1;
		if (value != null) {

			for (int i = 0; i < strings.length; i++) {
				if (value.equals(strings[i])) {
					index = i;
				}
			}

		}
		return index;
	}

	/**
	 * Returns -1 unless the shape is a picture type.
	 */
	public static int getTypeIndex(DrawingShape ds) {
		int typeIndex = -1;
		if (DrawingUtil.isPictureType(ds.getShapeType())) {
			typeIndex = ds.getPictureProperties().getBlipId();
		}

		return typeIndex;
	}

	public static int getShapeIdValue(DrawingShape ds) {
		int shapeIdVal = -1;
		if (ds.getFillProperties().isSet(FillProperties.BLIP)) {
			shapeIdVal = ds.getFillProperties().getBlipId();
		}

		return shapeIdVal;
	}

	public static int getExtPropertyValue(DrawingShape ds) {
		int shapeIdVal = -1;

		{
			if (ds.getExtShapeProperties().isSet(ExtShapeProperties.BLIP)) {
				shapeIdVal = ds.getExtShapeProperties().getBlipId();
			}
		}

		return shapeIdVal;
	}
}
