package com.tf.common.imageutil;

import java.awt.image.BufferedImage;

/**
 * An image as fill paints and image tables carry it.
 */
public class ImageData {
	private final BufferedImage image;
	
	public ImageData(BufferedImage image) {
		this.image = image;
	}
	
	public BufferedImage getImage() {
		return image;
	}
}
