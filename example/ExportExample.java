import com.tf.drawing.ColorValue;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShadowProperties;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.vml.export.VmlShapeExporter;
import com.tf.drawing.vml.parser.ShapeBuilder;

import java.awt.Color;

/**
 * Builds a red shape of preset type 5 with a blue outline and a shadow, prints its VML (the shape
 * type, then the shape), then reads that VML back and prints the shape it read.
 */
public class ExportExample {

	public static void main(String[] args) throws Exception {
		ShapeContainer shape = new ShapeContainer(5);
		shape.setProperty(DrawingShape.SHAPE_ID, Integer.valueOf(1025));
		shape.setProperty(DrawingShape.ROTATION, Double.valueOf(90));
		shape.getFillProperties().setColor(new ColorValue(Color.red));
		shape.getExtShapeProperties().setColor(new ColorValue(Color.blue));
		shape.getExtShapeProperties().setWidth(2);
		shape.getShadowProperties().setEnabled(true);
		shape.getShadowProperties().setProperty(ShadowProperties.OFFSET_X, Integer.valueOf(50800));

		String vml = new VmlShapeExporter(shape).toXml();
		System.out.println(vml);

		DrawingShape[] read = new ShapeBuilder().build(vml);
		DrawingShape back = read[read.length - 1];
		System.out.println("\nread " + read.length + " shapes; the shape: id " + back.getShapeId()
				+ ", type " + back.getShapeType()
				+ ", fill " + back.getFillProperties().getColor().toColor(back)
				+ ", line " + back.getExtShapeProperties().getColor().toColor(back)
				+ " of " + back.getExtShapeProperties().getStrokeWeight() + "pt"
				+ ", shadow " + (back.getShadowProperties().isOn() ? "on" : "off")
				+ " at " + back.getShadowProperties().getOffsetX() / 12700 + "pt,"
				+ back.getShadowProperties().getOffsetY() / 12700 + "pt");
	}
}
