/*
 * Listens to the format dialog's line controls and writes their values into the dialog's
 * LINE_FORMAT property, starting from a new visible ExtShapeProperties when none is stored yet.
 * Each handler checks the dialog's shared eventsEnabled flag and clears it around its own
 * programmatic updates of the width spinner and style chooser, so those updates are not handled
 * again as user edits. Item changes copy the whole line panel, action commands set style and width
 * or dash and join from an encoded value, and spinner changes set the width.
 */
package com.tf.drawing.ui.dlg;

import com.tf.common.event.ValueChangeEvent;
import com.tf.common.event.ValueChangeListener;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ExtShapeProperties;
import com.tf.drawing.ImageTable;
import com.tf.drawing.SheetContext;
import com.tf.drawing.ResourceHolder;
import com.tf.drawing.ui.LineStyleUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LineStyleListener  
	implements ItemListener, ActionListener, ValueChangeListener {

	private final FormatDialog dialog;

	LineStyleListener(FormatDialog dialog){
		this.dialog = dialog;
	}

	public void itemStateChanged(ItemEvent event) {

		if ( dialog.eventsEnabled ) {

        ExtShapeProperties ep = ( ExtShapeProperties )dialog.getProperty( DrawingShape.LINE_FORMAT );
			if ( ep == null ) {
				ep = new ExtShapeProperties();
				ep.setVisible( true );
			}

			// 시트의 이미지 테이블을 가져온다.
			ImageTable table = null;
			// The table stays null when there is no active sheet or the sheet has no resource
			// holder, and applyLineFormat is called with it either way.
			SheetContext sheet = dialog.getDrawingContext().getActiveSheetContext();
      ResourceHolder rsrcHolder = null;
      if( sheet != null )
          rsrcHolder = sheet.getResourceHolder();
      if( rsrcHolder != null )
          table = rsrcHolder.getImageTable();

            com.tf.drawing.util.FormatUtil.applyLineFormat( ep, FormatDialog.getLinePanel(dialog), table, dialog.getDrawingContext().getColorProfile() );

        dialog.setProperty( DrawingShape.LINE_FORMAT, ep );
		}
    // Refreshing runs even when events are disabled, so controls and preview also follow
    // programmatic changes.
    FormatDialog.refreshLineControls(dialog);
    FormatDialog.refreshLinePreview(dialog);
	}

	public void actionPerformed( ActionEvent e ) {

		if ( !dialog.eventsEnabled ) {
			return;
		}

		String actionCommand = LineStyleUtil.getCommandName( e.getActionCommand() );
		
		int lineStyle = -1;
		int value;
		
		try{
			// The command string carries a name and a value that LineStyleUtil splits apart; a
			// value that is not an integer ends the handler with nothing stored.
			value = Integer.parseInt( LineStyleUtil.getCommandValue( e.getActionCommand() ) );
		} catch (NumberFormatException ex) {
			return;
		}

		ExtShapeProperties lp;
		lp = ( ExtShapeProperties )dialog.getProperty( DrawingShape.LINE_FORMAT );
		if ( null == lp ) {
			lp = new ExtShapeProperties();
			lp.setVisible( true );
		}

		if ( actionCommand.equals( "LINESTYLE" ) ) {
			lineStyle = LineStyleUtil.getLineStyle( value );
			double width = LineStyleUtil.getLineWidth( value );
			
			lp.setLineStyle( lineStyle );
			lp.setWidth( width );

            FormatDialog.setLineStyle( dialog, lineStyle );

			// The spinner and chooser are set with events off so their own listeners do not write
			// the width back; setting the flag to true afterwards restores it, because the check
			// above required it to be true.
			dialog.eventsEnabled = false;
			FormatDialog.getLineWidthSpinner(dialog).setNumber( width );
			FormatDialog.getLineStyleChooser(dialog).setStyleId( LineStyleUtil.getStyleId( lineStyle, width ) );
			dialog.eventsEnabled = true;

		} else if ( actionCommand.equals("DASHSTYLE") ) {
		
			int dashStyle = LineStyleUtil.getDashStyle( value );
            int join = LineStyleUtil.getJoinStyle( value );

            lp.setDashStyle( dashStyle );
            lp.setJoinStyle( join );
        }
        // Reached for any command name, so an unknown command still stores the property, which may
        // be a fresh default one.
        dialog.setProperty( DrawingShape.LINE_FORMAT, lp );
    }
    
	public void onValueChanged( ValueChangeEvent evt ) {

    	if ( evt.getSource().equals(FormatDialog.getLineWidthSpinner(dialog)) && dialog.eventsEnabled ) {
    		double width = FormatDialog.getLineWidthSpinner(dialog).getNumber();
    		
    		// The negated test rejects NaN, for which width >= 0 is false, along with negative
    		// widths; both -1.5 and NaN return here.
    		if ( !( width >= 0 ) ) {
                return;
            }
            ExtShapeProperties lp;
            lp = ( ExtShapeProperties )dialog.getProperty( DrawingShape.LINE_FORMAT );
            if ( null == lp ) {
                lp = new ExtShapeProperties();
                lp.setVisible( true );
            }

            lp.setWidth( width );
            dialog.setProperty( DrawingShape.LINE_FORMAT, lp );
            
            // line style preview update
            dialog.eventsEnabled = false;
            // The chooser's id and selected entry come from the stored line style and the new
            // width, so they match the spinner.
            FormatDialog.getLineStyleChooser(dialog).setStyleId(LineStyleUtil.getStyleId(FormatDialog.getLineStyle(dialog), width));
            FormatDialog.getLineStyleChooser(dialog).setSelectedStyle(LineStyleUtil.getStyleIndex(FormatDialog.getLineStyle(dialog), width));
            dialog.eventsEnabled = true;
        }
    }
}
