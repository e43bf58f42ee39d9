package com.tf.drawing;

/**
 * The shared resources of a sheet.
 */
public class ResourceHolder {

	private final ImageTable imageTable = new ImageTable();

	public ImageTable getImageTable() {
		return imageTable;
	}
}
