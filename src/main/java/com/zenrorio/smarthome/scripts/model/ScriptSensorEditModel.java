/*
 * Edit-screen variant of the sensor script model that blocks type 2 actions when the condition
 * action list is empty. It also picks the empty-actions dialog according to the start and
 * start/end flags.
 */
package com.zenrorio.smarthome.scripts.model;

import android.content.Context;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.scripts.view.IScriptSensorEditView;

public class ScriptSensorEditModel extends ScriptSensorCommonModel {


    private IScriptSensorEditView view;

    public ScriptSensorEditModel(IScriptSensorEditView view) {
        super(view);

        this.view = view;
    }

    /**
     * Only id 2 is checked: the result is false only when it is 2 and there are no condition
     * actions. Example: id 1 always gives true.
     */
    @Override
    public boolean verifyActions(int mmtpId) {

        return !(mmtpId == 2 && (getConditionActionList().isEmpty()));
    }

    @Override
    public void showEmptyActionsDialog() {

        // Either flag selects the start/end message; without a context no dialog is shown.
        if (hasStartActList || hasStartEndActList) {
            Context context = view.getContext();
            if (context == null) {
                return;
            }
            showEmptyActionsDialog(context.getString(R.string.script_edit_empty_actions_dialog_title),
                    context.getString(R.string.script_edit_empty_actions_start_end_dialog_message));
        } else {
            showEmptyActionsDialogCommon();
        }
    }
}
