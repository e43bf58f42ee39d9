package com.tf.xcom.control;

import com.tf.common.imageutil.ImageData;

/**
 * A picture fill: one image stretched over the shape.
 */
public class PictureFillPaint extends FillPaint {
	public PictureFillPaint(ImageData image) {
		this.image = image;
	}
	
	public int getPaintType() {
		return 3;
	}
}
