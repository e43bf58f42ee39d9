package com.tf.drawing.vml.export;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.vml.model.ArcShape;
import com.tf.drawing.vml.model.CurveShape;
import com.tf.drawing.vml.model.GroupElement;
import com.tf.drawing.vml.model.ImageShape;
import com.tf.drawing.vml.model.LineShape;
import com.tf.drawing.vml.model.OvalShape;
import com.tf.drawing.vml.model.PresetShape;
import com.tf.drawing.vml.model.RectShape;
import com.tf.drawing.vml.model.ShapeObject;

/**
 * Exports one drawing shape, or a group with all its shapes, to VML: create it with the shape and
 * call toXml. Each shape becomes the element of its kind with no style or trailing text of its
 * own, as ShapeType writes none.
 */
public class VmlShapeExporter extends AbstractShapeExporter {

	public VmlShapeExporter(DrawingShape shape) {
		super(shape);
	}

	/**
	 * A picture exports as an image element.
	 */
	protected ShapeObject createPictureShape(DrawingShape ds) {
		return createImageShape(ds);
	}

	protected ShapeObject createRectangleShape(DrawingShape ds) {
		return new RectShape(ds) {
			protected String styleAttributes() {
				return null;
			}

			protected String trailingXml() {
				return null;
			}
		};
	}

	protected ShapeObject createOvalShape(DrawingShape ds) {
		return new OvalShape(ds) {
			protected String styleAttributes() {
				return null;
			}

			protected String trailingXml() {
				return null;
			}
		};
	}

	protected ShapeObject createArcShape(DrawingShape ds) {
		return new ArcShape(ds) {
			protected String styleAttributes() {
				return null;
			}

			protected String trailingXml() {
				return null;
			}
		};
	}

	protected ShapeObject createCurveShape(DrawingShape ds) {
		return new CurveShape(ds) {
			protected String styleAttributes() {
				return null;
			}

			protected String trailingXml() {
				return null;
			}
		};
	}

	protected ShapeObject createImageShape(DrawingShape ds) {
		return new ImageShape(ds) {
			protected String styleAttributes() {
				return null;
			}

			protected String trailingXml() {
				return null;
			}
		};
	}

	protected ShapeObject createLineShape(DrawingShape ds) {
		return new LineShape(ds) {
			protected String styleAttributes() {
				return null;
			}

			protected String trailingXml() {
				return null;
			}
		};
	}

	protected ShapeObject createDefaultShape(DrawingShape ds) {
		return new PresetShape(ds) {
			protected String styleAttributes() {
				return null;
			}

			protected String trailingXml() {
				return null;
			}
		};
	}

	protected GroupElement createGroupElement(DrawingShape ds) {
		return new GroupElement(ds);
	}
}
