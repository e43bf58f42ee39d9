package com.tf.drawing.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Lets the user pick a line style row and a dash style row of LineStyleUtil's tables. A pick
 * fires an ActionEvent with the command "LINESTYLE:index" or "DASHSTYLE:index". A label above the
 * lists shows the id of the current style.
 */
public class LineStyleChooser extends JPanel {

	/** Labels of the dash style rows, in LineStyleUtil's dash table order. */
	private static final String[] DASH_LABELS = {
		"solid", "round dot", "square dot", "dash", "dash dot", "long dash", "long dash dot",
		"long dash dot dot"
	};

	private final JLabel styleIdLabel = new JLabel(" ");
	private final JList lineList;
	private final JList dashList = new JList(DASH_LABELS);

	/** True while setSelectedStyle changes the selection, so the change fires no event. */
	private boolean settingSelection;

	public LineStyleChooser() {
		super(new BorderLayout());

		String[] lineLabels = new String[LineStyleUtil.LINE_STYLE_COUNT];
		for (int i = 0; i < lineLabels.length; i++) {
			lineLabels[i] = LineStyleUtil.getStyleId(LineStyleUtil.getLineStyle(i), LineStyleUtil.getLineWidth(i));
		}
		lineList = new JList(lineLabels);

		lineList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		dashList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lineList.addListSelectionListener(new RowListener(lineList, "LINESTYLE:"));
		dashList.addListSelectionListener(new RowListener(dashList, "DASHSTYLE:"));

		JPanel lists = new JPanel(new GridLayout(1, 2));
		lists.add(new JScrollPane(lineList));
		lists.add(new JScrollPane(dashList));
		add(styleIdLabel, BorderLayout.NORTH);
		add(lists, BorderLayout.CENTER);
	}

	public void addActionListener(ActionListener l) {
		listenerList.add(ActionListener.class, l);
	}

	/**
	 * Selects the line style row at the index, or clears the selection for -1. Fires no event.
	 */
	public void setSelectedStyle(int index) {
		settingSelection = true;
		if (index < 0) {
			lineList.clearSelection();
		} else {
			lineList.setSelectedIndex(index);
		}
		settingSelection = false;
	}

	/**
	 * Shows the id of the current style. Fires no event.
	 */
	public void setStyleId(String id) {
		styleIdLabel.setText(id);
	}

	private void fireAction(String command) {
		ActionListener[] listeners = listenerList.getListeners(ActionListener.class);
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command);
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].actionPerformed(e);
		}
	}

	/**
	 * Turns the user's pick of a row of one list into an action command with that row's index.
	 */
	private class RowListener implements ListSelectionListener {

		private final JList list;
		private final String prefix;

		RowListener(JList list, String prefix) {
			this.list = list;
			this.prefix = prefix;
		}

		public void valueChanged(ListSelectionEvent e) {
			int index = list.getSelectedIndex();
			if (settingSelection || e.getValueIsAdjusting() || index < 0) {
				return;
			}
			fireAction(prefix + index);
		}
	}
}
