package com.tf.drawing;

import com.tf.common.control.TFColorChooser;
import com.tf.drawing.util.FillChooserBinder;
import com.tf.drawing.util.ShapeListUtil;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The controls that a drawing's toolbars share. A pick in the shadow colour chooser is written
 * into the shadows of the selected shapes.
 */
public class ToolbarControls {

	private final TFColorChooser shadowColorChooser = new TFColorChooser(0x808080);

	public ToolbarControls(final StyleContext styleContext) {
		shadowColorChooser.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				IShapeList shapes = ShapeListUtil.getShadowableSelection(styleContext);
				for (int i = 0; i < shapes.size(); i++) {
					FillChooserBinder.readSolidFill(shapes.getShape(i).getShadowProperties(), shadowColorChooser, styleContext);
				}
			}
		});
	}

	public TFColorChooser getShadowColorChooser() {
		return shadowColorChooser;
	}
}
