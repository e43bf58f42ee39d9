/*
 * Keeps the opacity slider, the opacity spinner and the fill panel in step, and writes the chosen
 * value into the dialog's FILL_FORMAT property. Slider and spinner hold a 0 to 100 value, which is
 * stored inverted as a 0.0 to 1.0 fraction in both opacity and back opacity. A handler that sets
 * the other control clears the dialog's shared eventsEnabled flag first. The event that follows
 * then only updates the fill panel and does not write the property a second time.
 */
package com.tf.drawing.ui.dlg;

import com.tf.common.event.ValueChangeEvent;
import com.tf.common.event.ValueChangeListener;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.FillProperties;
import com.tf.drawing.ImageTable;
import com.tf.drawing.SheetContext;
import com.tf.drawing.ResourceHolder;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Opacity 값이 변경되었을 때 Shape attribute 에 그 값을 적용 시키기 위해
 * 이 값이 변경 되는 것을 감지 하는 Listener 이다.
 */
class OpacityListener
    implements ItemListener, ChangeListener, ValueChangeListener {

    private final FormatDialog dialog;

    OpacityListener(FormatDialog dialog){
        this.dialog = dialog;
    }

    public void itemStateChanged(ItemEvent e) {

        if ( dialog.eventsEnabled ) {
            FillProperties fp = (FillProperties)dialog.getProperty(DrawingShape.FILL_FORMAT);
            if (null == fp) {
                fp = new FillProperties();
                fp.setFilled(true);
            }

            // 시트의 이미지 테이블을 가져온다.
    		ImageTable table = null;
    		SheetContext sheet = dialog.getDrawingContext().getActiveSheetContext();
                ResourceHolder rsrcHolder = null;
                    if(sheet != null) {
                        rsrcHolder = sheet.getResourceHolder();
                    }
                    if(rsrcHolder != null) {
                        table = rsrcHolder.getImageTable();
                    }
            // Copies the whole fill panel into the stored fill; the table passed along stays null
            // when there is no active sheet or resource holder.
            com.tf.drawing.util.FormatUtil.applyFillFormat(fp, FormatDialog.getFillPanel(dialog), table, dialog.getDrawingContext().getColorProfile());

            dialog.setProperty( DrawingShape.FILL_FORMAT, fp );
        }

        FormatDialog.setColorType(dialog, FormatDialog.getFillPanel(dialog).getColorType());

        // For color type 102 the background fill is applied with events off; the previous flag
        // value is saved and restored rather than forced to true, because this line runs whether
        // or not events were enabled.
        if(FormatDialog.getColorType(dialog) == 102) {
            boolean eventsWereEnabled = dialog.eventsEnabled;
            dialog.eventsEnabled = false;
            com.tf.drawing.util.FormatUtil.applyBackgroundFill(FormatDialog.getFillPanel(dialog), dialog.getDrawingContext().getColorProfile());
            dialog.eventsEnabled = eventsWereEnabled;
        }
        // Setting the slider can reach stateChanged, which copies the value into the fill panel
        // and, while events are enabled, also writes the fill property.
        FormatDialog.getOpacitySlider(dialog).setValue(FormatDialog.getFillPanel(dialog).getOpacity());
        FormatDialog.refreshFillPreview(dialog);
    }

    public void stateChanged(ChangeEvent e) {

    	// opacity slider.
    	if ( e.getSource().equals(FormatDialog.getOpacitySlider(dialog)) ) {

    		// null 은 채크하지 않아도 된다.
    		int opacity = FormatDialog.getOpacitySlider(dialog).getValue();

    		// Done before the eventsEnabled check, so the panel follows the slider even during
    		// programmatic updates.
    		FormatDialog.getFillPanel(dialog).setOpacity(opacity);

        if(dialog.eventsEnabled) {
    		// slider 에서 투명도 변경.
        double opacityToSet = opacity;
    		dialog.eventsEnabled = false;
    		FormatDialog.getOpacitySpinner(dialog).setNumber(opacityToSet);
    		dialog.eventsEnabled = true;

            FillProperties fp = (FillProperties) dialog.getProperty(DrawingShape.FILL_FORMAT);
            if (fp == null) {
                fp = new FillProperties();
                fp.setFilled(true);
            }

            // 투명값을 0 ~ 100 까지의 값에서 0 ~ 1.0 valuer 의 값으로 만들어야 한다.
            opacityToSet = (opacityToSet - 100) * -1;
            // Together with the line above this turns a percent into the stored fraction: 30 gives
            // (30 - 100) * -1 = 70, then 0.7; 0 gives 1.0 and 100 gives 0.0.
            opacityToSet /= 100.;

            fp.setOpacity(opacityToSet);
            fp.setBackOpacity(opacityToSet);
            dialog.setProperty(DrawingShape.FILL_FORMAT, fp);
        }
    	}

    }

    public void onValueChanged( ValueChangeEvent evt ) {
    	if ( evt.getSource().equals(FormatDialog.getOpacitySpinner(dialog)) ) {
    		if ( dialog.eventsEnabled ) {
    			// null 은 채크하지 않아도 된다.
                double opacity = FormatDialog.getOpacitySpinner(dialog).getNumber();
                // The slider gets a truncated int while the fill uses the exact spinner value;
                // 42.7 sets the slider to 42 but stores (100 - 42.7) / 100 = 0.573.
                int intOpacity = (int)opacity;

                dialog.eventsEnabled = false;
                FormatDialog.getOpacitySlider(dialog).setValue(intOpacity);
                dialog.eventsEnabled = true;

                FillProperties fp = ( FillProperties )dialog.getProperty( DrawingShape.FILL_FORMAT );
                if(null == fp)
                {
                    fp = new FillProperties();
                    fp.setFilled( true );
                }

                opacity = ( opacity - 100 ) * -1;
                opacity /= 100.;

                fp.setOpacity( opacity );
                fp.setBackOpacity( opacity );

                dialog.setProperty( DrawingShape.FILL_FORMAT, fp );
    		}
    	}
    }
}
