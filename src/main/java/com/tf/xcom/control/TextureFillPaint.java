package com.tf.xcom.control;

import com.tf.common.imageutil.ImageData;

/**
 * A texture fill: an image tiled over the shape.
 */
public class TextureFillPaint extends FillPaint {
	public TextureFillPaint(ImageData image) {
		this.image = image;
	}
	
	public int getPaintType() {
		return 1;
	}
}
