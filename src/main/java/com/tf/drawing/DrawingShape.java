package com.tf.drawing;

import java.awt.Point;

/**
 * A shape of a drawing as a set of properties. Its fill and line are property sets held under
 * FILL_FORMAT and LINE_FORMAT; its shadow and picture settings are sets of their own. None of the
 * four is ever null. FILLED, COLOR, STROKED and SHADOWED are the keys of those sets, so setting
 * them on the shape sets the fill, line or shadow.
 */
public class DrawingShape extends PropertyMap {

	public static final PropertyKey SHAPE_ID = new PropertyKey(new Integer(0));
	public static final PropertyKey SHAPE_TYPE = new PropertyKey(new Integer(0));
	/** Degrees. */
	public static final PropertyKey ROTATION = new PropertyKey(new Double(0.0));
	public static final PropertyKey FLIP_H = new PropertyKey(Boolean.FALSE);
	public static final PropertyKey FLIP_V = new PropertyKey(Boolean.FALSE);
	/** A CropRect whose edges are the coordinate origin and origin plus size. */
	public static final PropertyKey COORD_SPACE = new PropertyKey(null);
	/** A Point array. */
	public static final PropertyKey WRAP_POLYGON = new PropertyKey(null);
	public static final PropertyKey[] ADJUST_PROPERTIES = new PropertyKey[10];
	public static final PropertyKey FILLED = FillProperties.ENABLED;
	public static final PropertyKey COLOR = FillProperties.COLOR;
	public static final PropertyKey STROKED = ExtShapeProperties.ENABLED;
	public static final PropertyKey SHADOWED = ShadowProperties.ENABLED;
	public static final PropertyKey VISIBLE = new PropertyKey(Boolean.TRUE);
	public static final PropertyKey FILL_FORMAT = new PropertyKey(null);
	public static final PropertyKey LINE_FORMAT = new PropertyKey(null);
	/** Connection sites: -1 none, 0 rect, as a path's o:connecttype gives them. */
	public static final PropertyKey CONNECT_TYPE = new PropertyKey(null);
	/** Connection points, a VmlCoordinate array. */
	public static final PropertyKey CONNECT_LOCS = new PropertyKey(null);
	/** Connection angles in degrees, an int array. */
	public static final PropertyKey CONNECT_ANGLES = new PropertyKey(null);

	static {
		for (int i = 0; i < ADJUST_PROPERTIES.length; i++) {
			ADJUST_PROPERTIES[i] = new PropertyKey(new Integer(0));
		}
	}

	private final ShadowProperties shadow = new ShadowProperties();
	private PictureProperties picture = new PictureProperties();
	private SheetContext sheetContext;

	protected PropertyMap holderOf(PropertyKey key) {
		if (key == FILLED || key == COLOR) {
			return getFillProperties();
		}
		if (key == STROKED) {
			return getExtShapeProperties();
		}
		if (key == SHADOWED) {
			return shadow;
		}
		return this;
	}

	public int getShapeId() {
		return intValue(SHAPE_ID);
	}

	public int getShapeType() {
		return intValue(SHAPE_TYPE);
	}

	public double getRotation() {
		return doubleValue(ROTATION);
	}

	public CropRect getCoordSpace() {
		return (CropRect) valueOf(COORD_SPACE);
	}

	public Point[] getWrapPolygon() {
		return (Point[]) valueOf(WRAP_POLYGON);
	}

	public int getAdjustValue(int index) {
		return intValue(ADJUST_PROPERTIES[index]);
	}

	public FillProperties getFillProperties() {
		FillProperties fill = (FillProperties) getProperty(FILL_FORMAT);
		if (fill == null) {
			fill = new FillProperties();
			setProperty(FILL_FORMAT, fill);
		}
		return fill;
	}

	public ExtShapeProperties getExtShapeProperties() {
		ExtShapeProperties line = (ExtShapeProperties) getProperty(LINE_FORMAT);
		if (line == null) {
			line = new ExtShapeProperties();
			setProperty(LINE_FORMAT, line);
		}
		return line;
	}

	public ShadowProperties getShadowProperties() {
		return shadow;
	}

	public ShadowProperties getShadowFormat() {
		return shadow;
	}

	public PictureProperties getPictureProperties() {
		return picture;
	}

	public void setPictureProperties(PictureProperties picture) {
		this.picture = picture;
	}

	public SheetContext getSheetContext() {
		return sheetContext;
	}

	public void setSheetContext(SheetContext sheetContext) {
		this.sheetContext = sheetContext;
	}

	public void setType(int connectType) {
		setProperty(CONNECT_TYPE, new Integer(connectType));
	}

	public void setCoordinates(com.tf.drawing.vml.VmlCoordinate[] coordinates) {
		setProperty(CONNECT_LOCS, coordinates);
	}

	public void setParameters(int[] angles) {
		setProperty(CONNECT_ANGLES, angles);
	}
}
