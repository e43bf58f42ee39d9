package com.tf.drawing;

/**
 * Marks a class that carries fills between the drawing model and another form: the VML exporter
 * and the colour-chooser binder.
 */
public interface FillTarget {
}
