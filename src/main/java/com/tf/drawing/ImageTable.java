package com.tf.drawing;

import com.tf.common.imageutil.ImageData;

import java.util.ArrayList;

/**
 * The images of a sheet; a fill refers to one by its index.
 */
public class ImageTable {

	private final ArrayList images = new ArrayList();

	/**
	 * Adds the image and returns the index that getImage takes.
	 */
	public int addImage(ImageData image) {
		images.add(image);
		return images.size() - 1;
	}

	public ImageData getImage(int index) {
		return (ImageData) images.get(index);
	}
}
