package com.tf.drawing.action;

import com.tf.drawing.IShapeList;
import com.tf.drawing.ShadowProperties;
import com.tf.drawing.StyleContext;
import com.tf.drawing.util.ShapeListUtil;

import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A shadow command on the selected shapes: SHADOWONOFF switches their shadows, the others move
 * their shadow offsets by a step.
 */
public class ShadowAction extends AbstractAction {

	/** A blank placeholder icon. */
	private static final Icon BLANK_ICON = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

	private final StyleContext styleContext;
	private final String key;
	private final int dx;
	private final int dy;

	/**
	 * @param key the action's key in ActionResources.
	 * @param dx the offset step across, in EMUs.
	 * @param dy the offset step down, in EMUs.
	 */
	public ShadowAction(StyleContext styleContext, String key, int dx, int dy) {
		super(ActionResources.getString(key), BLANK_ICON);
		putValue(SHORT_DESCRIPTION, ActionResources.getString(key));
		putValue("DisabledIcon", BLANK_ICON);
		this.styleContext = styleContext;
		this.key = key;
		this.dx = dx;
		this.dy = dy;
	}

	public void actionPerformed(ActionEvent e) {
		IShapeList shapes = ShapeListUtil.getShadowableSelection(styleContext);
		if ("SHADOWONOFF".equals(key)) {
			// Any shape without a shadow turns them all on; otherwise they all go off.
			boolean anyOff = false;
			for (int i = 0; i < shapes.size(); i++) {
				if (!shapes.getShape(i).getShadowProperties().isOn()) {
					anyOff = true;
				}
			}
			for (int i = 0; i < shapes.size(); i++) {
				shapes.getShape(i).getShadowProperties().setEnabled(anyOff);
			}
			return;
		}
		for (int i = 0; i < shapes.size(); i++) {
			ShadowProperties shadow = shapes.getShape(i).getShadowProperties();
			shadow.setProperty(ShadowProperties.OFFSET_X, new Integer(shadow.getOffsetX() + dx));
			shadow.setProperty(ShadowProperties.OFFSET_Y, new Integer(shadow.getOffsetY() + dy));
		}
	}
}
