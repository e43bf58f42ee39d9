package com.tf.drawing.vml;

/**
 * Marks a VML element that carries a preset shape's geometry: its type, adjust values and path.
 */
public interface ShapeProperties {
}
