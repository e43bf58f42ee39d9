/*
 * A toolbar with a shadow on/off toggle, four nudge buttons and a shadow color chooser, each built
 * from an action or control taken from the StyleContext given to the constructor. The constructor
 * stores that context before building, because every create method reads from it. updateState sets
 * the toggle from the current selection's parent container.
 */
package com.tf.drawing.ui.dlg;

import com.tf.common.control.TFColorChooser;
import com.tf.common.control.TFToolBarButton;
import com.tf.common.control.TFToggleButton;
import com.tf.common.control.TFToolBar;
import com.tf.drawing.IShapeList;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.StyleContext;
import com.tf.drawing.SheetContext;
import com.tf.drawing.action.ActionResources;
import com.tf.drawing.util.DrawingUtil;
import com.tf.drawing.util.ShapeListUtil;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;

public class ShadowSettingsPanel
    extends TFToolBar
{

	private StyleContext styleContext;
    private AbstractButton shadowOnOffButton, nudgeUpButton, nudgeDownButton;
    private AbstractButton nudgeLeftButton, nudgeRightButton;
    private TFColorChooser shadowColorChooser;

    public ShadowSettingsPanel(StyleContext styleContext) {
        this.styleContext = styleContext;

        setName(ActionResources.getString("SHADOWSETTINGS"));
        buildToolbar();
    }

    private void buildToolbar() {

        createButtons();

        add(shadowOnOffButton);
        addSeparator();

        add(nudgeUpButton);
        add(nudgeDownButton);
        add(nudgeLeftButton);
        add(nudgeRightButton);
        addSeparator();

        add(shadowColorChooser);
    }

    public void updateState() {

        // Clearing the toggle first leaves it unselected on every early exit: a disabled button,
        // no sheet context, an empty selection or an empty parent container.
        shadowOnOffButton.setSelected(false);
        boolean enabled = shadowOnOffButton.isEnabled();
        if (enabled) {
            SheetContext sheetContext = styleContext.getSheetContext();
            if (sheetContext == null) {
                return;
            }

            IShapeList sel = sheetContext.getSelectionList();
            if (sel != null && sel.size() >= 1) {
                ShapeContainer parent = sel.getParentContainer();
                if (parent != null && parent.size() >= 1) {
                    // The check runs over the selection's parent container, not over the selected
                    // shapes alone.
                    shadowOnOffButton.setSelected(allShadowed(parent));
                }
            }

        }
    }

    /**
     * Returns true only when every shape in the flattened list is non-null, shadowable and
     * shadowed, stopping at the first that is not; an empty flattened list gives true.
     */
    private boolean allShadowed(IShapeList parent) {

        boolean allShadowed = true;
        IShapeList shapes = ShapeListUtil.flatten(parent, true);
        for (int i = 0; i < shapes.size(); i++) {
            DrawingShape shape = shapes.getShape(i);
            if (shape != null) {
                if (!DrawingUtil.isShadowable(shape) || !shape.getShadowFormat().isShadowed()) {
                    allShadowed = false;
                    break;
                }
            } else {
                allShadowed = false;
                break;
            }
        }

        return allShadowed;
    }

    /**
     * Called from the constructor, so an override in a subclass runs before that subclass's own
     * field initializers.
     */
    protected void createButtons() {

        shadowOnOffButton = createToggleButton("SHADOWONOFF");
        nudgeUpButton = createActionButton("NUDGESHADOWUP");
        nudgeDownButton = createActionButton("NUDGESHADOWDOWN");
        nudgeLeftButton = createActionButton("NUDGESHADOWLEFT");
        nudgeRightButton = createActionButton("NUDGESHADOWRIGHT");
        shadowColorChooser = styleContext.getToolbarControls().getShadowColorChooser();
    }

    protected AbstractButton createActionButton(String name) {

        Action action = styleContext.getActions().get(name);
        AbstractButton btn = new TFToolBarButton();
        // hideActionText keeps the action's text off the button so only its icon shows; the
        // disabled icon is read from the action's DisabledIcon value, which Swing does not apply
        // by itself.
        btn.putClientProperty("hideActionText", Boolean.TRUE);
        btn.setAction(action);
        btn.setDisabledIcon((Icon) action.getValue("DisabledIcon"));
        return btn;
    }

    protected AbstractButton createToggleButton(String name) {

        // Same setup as an action button, but a TFToggleButton, so updateState can show the on/off
        // state through setSelected.
        Action action = styleContext.getActions().get(name);
        AbstractButton btn = new TFToggleButton();
        btn.putClientProperty("hideActionText", Boolean.TRUE);
        btn.setAction(action);
        btn.setDisabledIcon((Icon) action.getValue("DisabledIcon"));
        return btn;
    }

}
