/*
 * Ties each of the dialog's two style choosers to its value chooser: a new style is passed on, the
 * value chooser is disabled when the style is StrokeData.ARROW_NONE, and it is reset when the
 * style is -1.
 */
package com.tf.drawing.ui.dlg;

import com.tf.drawing.vml.model.StrokeData;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ValueSyncListener
    implements ChangeListener {

    private final FormatDialog dialog;

    ValueSyncListener(FormatDialog dialog) {
        this.dialog = dialog;
    }

    public void stateChanged(ChangeEvent e) {

        // 0 이면 연동된 컨트롤을 비활성화하고, -1 이면 초기화한다.
        if (e.getSource() == FormatDialog.getFirstStyleChooser(dialog).getEventSource()) {
            int style = FormatDialog.getFirstStyleChooser(dialog).getSelectedValue();

            // Events stay off while the value chooser changes, so its listeners do not treat the
            // update as a user edit; the second branch repeats this for the other pair.
            dialog.eventsEnabled = false;
            FormatDialog.getFirstValueChooser(dialog).setStyle(style);

            FormatDialog.getFirstValueChooser(dialog).setEnabled(style != StrokeData.ARROW_NONE);

            if (style == -1) {
                FormatDialog.getFirstValueChooser(dialog).reset();
            }
            dialog.eventsEnabled = true;

        } else
        if (e.getSource() == FormatDialog.getSecondStyleChooser(dialog).getEventSource()) {
            int style = FormatDialog.getSecondStyleChooser(dialog).getSelectedValue();

            dialog.eventsEnabled = false;
            FormatDialog.getSecondValueChooser(dialog).setStyle(style);

            FormatDialog.getSecondValueChooser(dialog).setEnabled(style != StrokeData.ARROW_NONE);

            if (style == -1) {
                FormatDialog.getSecondValueChooser(dialog).reset();
            }
            dialog.eventsEnabled = true;
        }
    }
}
