package com.tf.common.control;

import com.tf.common.event.ValueChangeEvent;
import com.tf.common.event.ValueChangeListener;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A spinner over a range of numbers. Every change of its value, by setNumber or by the user,
 * is passed on to its ValueChangeListeners.
 */
public class TFNumberSpinner extends JSpinner {

	public TFNumberSpinner(double value, double min, double max, double step) {
		super(new SpinnerNumberModel(value, min, max, step));
		addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				fireValueChanged();
			}
		});
	}

	public double getNumber() {
		return ((Number) getValue()).doubleValue();
	}

	public void setNumber(double number) {
		setValue(new Double(number));
	}

	public void addValueChangeListener(ValueChangeListener l) {
		listenerList.add(ValueChangeListener.class, l);
	}

	private void fireValueChanged() {
		ValueChangeListener[] listeners = listenerList.getListeners(ValueChangeListener.class);
		ValueChangeEvent evt = new ValueChangeEvent(this);
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].onValueChanged(evt);
		}
	}
}
