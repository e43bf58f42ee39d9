package com.tf.common.imageutil;

/**
 * An image as fill paints and image tables carry it; this part only hands it on and never reads it.
 */
public class ImageData {
}
