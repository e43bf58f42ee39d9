package com.tf.drawing;

import com.tf.drawing.action.ShadowAction;

import javax.swing.ActionMap;

/**
 * The context of a drawing: its colour table and its active sheet (which may be null). It is
 * also the colour profile that colour choosers resolve table colours with.
 */
public class StyleContext {

	private final ColorTable colorTable = new DefaultColorTable();
	private final SheetContext sheetContext;
	private ActionMap actions;
	private ToolbarControls toolbarControls;

	public StyleContext(SheetContext sheetContext) {
		this.sheetContext = sheetContext;
	}

	public ColorTable getColorTable() {
		return colorTable;
	}

	public SheetContext getSheetContext() {
		return sheetContext;
	}

	public SheetContext getActiveSheetContext() {
		return sheetContext;
	}

	public StyleContext getColorProfile() {
		return this;
	}

	/**
	 * The drawing's actions by key, made on first use: the shadow switch and the shadow nudges,
	 * which move the offset one point (12700 EMUs).
	 */
	public ActionMap getActions() {
		if (actions == null) {
			actions = new ActionMap();
			actions.put("SHADOWONOFF", new ShadowAction(this, "SHADOWONOFF", 0, 0));
			actions.put("NUDGESHADOWUP", new ShadowAction(this, "NUDGESHADOWUP", 0, -12700));
			actions.put("NUDGESHADOWDOWN", new ShadowAction(this, "NUDGESHADOWDOWN", 0, 12700));
			actions.put("NUDGESHADOWLEFT", new ShadowAction(this, "NUDGESHADOWLEFT", -12700, 0));
			actions.put("NUDGESHADOWRIGHT", new ShadowAction(this, "NUDGESHADOWRIGHT", 12700, 0));
		}
		return actions;
	}

	/**
	 * The controls the drawing's toolbars share, made on first use.
	 */
	public ToolbarControls getToolbarControls() {
		if (toolbarControls == null) {
			toolbarControls = new ToolbarControls(this);
		}
		return toolbarControls;
	}
}
