package com.tf.drawing.ui.dlg;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps each value chooser in step with its style chooser. The first and second pairs are handled
 * the same way.
 */
class ValueSyncListener
    implements ChangeListener {

    private final FormatDialog dialog;

    ValueSyncListener(FormatDialog dialog) {
        this.dialog = dialog;
    }

    public void stateChanged(ChangeEvent e) {

        // 0 이면 연동된 컨트롤을 비활성화하고, -1 이면 초기화한다.
        if (e.getSource() == FormatDialog.getFirstStyleChooser(dialog).getEventSource()) {
            int value = FormatDialog.getFirstStyleChooser(dialog).getSelectedValue();

            // Events are off while the value chooser is updated, so its own change events are not
            // applied back as edits. They are turned on again afterwards.
            dialog.eventsEnabled = false;
            FormatDialog.getFirstValueChooser(dialog).setStyle(value);

            FormatDialog.getFirstValueChooser(dialog).setEnabled(value != 0);

            if (value == -1) {
                FormatDialog.getFirstValueChooser(dialog).reset();
            }
            dialog.eventsEnabled = true;

        } else
        if (e.getSource() == FormatDialog.getSecondStyleChooser(dialog).getEventSource()) {
            int value = FormatDialog.getSecondStyleChooser(dialog).getSelectedValue();

            dialog.eventsEnabled = false;
            FormatDialog.getSecondValueChooser(dialog).setStyle(value);

            FormatDialog.getSecondValueChooser(dialog).setEnabled(value != 0);

            if (value == -1) {
                FormatDialog.getSecondValueChooser(dialog).reset();
            }
            dialog.eventsEnabled = true;
        }
    }
}
