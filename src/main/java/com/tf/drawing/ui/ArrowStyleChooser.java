package com.tf.drawing.ui;

import com.tf.drawing.vml.model.StrokeData;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultSingleSelectionModel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A row of buttons, one per arrow style in StrokeData.ARROW_* order. The selected style is the
 * selected index of a DefaultSingleSelectionModel: -1 when unset, 0 for none, else the arrow style.
 */
public class ArrowStyleChooser extends JPanel {

	private final DefaultSingleSelectionModel model = new DefaultSingleSelectionModel();
	private final JToggleButton[] buttons = new JToggleButton[StrokeData.ARROW_NAMES.length];

	public ArrowStyleChooser() {
		super(new GridLayout(1, StrokeData.ARROW_NAMES.length));
		for (int i = 0; i < buttons.length; i++) {
			final int style = i;
			buttons[i] = new JToggleButton(StrokeData.ARROW_NAMES[i]);
			buttons[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					model.setSelectedIndex(style);
					// A click on the selected button toggles it off without changing the model.
					updateButtons();
				}
			});
			add(buttons[i]);
		}
		model.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				updateButtons();
			}
		});
	}

	/**
	 * Returns the selection model, the source of the ChangeEvents fired when the selection changes.
	 */
	public Object getEventSource() {
		return model;
	}

	public void addChangeListener(ChangeListener l) {
		model.addChangeListener(l);
	}

	public int getSelectedValue() {
		return model.getSelectedIndex();
	}

	private void updateButtons() {
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setSelected(i == model.getSelectedIndex());
		}
	}
}
