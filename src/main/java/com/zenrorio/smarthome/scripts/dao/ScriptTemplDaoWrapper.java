/*
 * Keeps stored script templates in step with a received list. updateScriptTemplList converts the
 * transfers for the current receiver, clears all templates and reinserts each one through
 * insertScriptTempl. insertScriptTempl writes the template row first, then uses its returned row
 * id as the link value for the template's actions, schedulers and condition sensors before
 * inserting each of those lists.
 */
package com.zenrorio.smarthome.scripts.dao;

import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.scripts.dto.ScriptTemplTransfer;
import com.zenrorio.smarthome.scripts.entity.ScriptTemplFull;
import com.zenrorio.smarthome.scripts.utils.ScriptTemplDataWrapper;

import java.util.List;

public class ScriptTemplDaoWrapper {

    /**
     * A current receiver must exist, otherwise reading currentReceiver.id throws. Conversion runs
     * before the clear, so a conversion failure keeps the old templates. Returns true whenever it
     * completes.
     */
    public static boolean updateScriptTemplList(List<ScriptTemplTransfer> scriptTemplTransfer) {
        AppDatabase db = DbManager.getInstance().getDatabase();

        Receiver currentReceiver = db.receiverDao().getCurrentReceiverSync();
        List<ScriptTemplFull> scriptTemplFullList =
                ScriptTemplDataWrapper.getScriptTemplEntity(scriptTemplTransfer, currentReceiver.id);

        // Removes every template, not only those of the current receiver.
        clearScriptTemplList();

        for (ScriptTemplFull scriptTemplFull : scriptTemplFullList) {
            insertScriptTempl(scriptTemplFull);
        }

        return true;
    }

    public static boolean insertScriptTempl(ScriptTemplFull scriptTemplFull) {
        AppDatabase db = DbManager.getInstance().getDatabase();

        // The template row must be inserted first because its id is needed by the children. For
        // example, an id of 7 is written into each action, scheduler and sensor before that list
        // is inserted.
        Long scrtTemplDbId = db.scriptTemplDao().insert(scriptTemplFull.getScript());

        ScriptTemplDataWrapper.setActionsScrtTemplLocalId(scriptTemplFull.getActionList(), scrtTemplDbId);
        db.actionTemplDao().insert(scriptTemplFull.getActionList());

        ScriptTemplDataWrapper.setSchedulersScrtTemplLocalId(scriptTemplFull.getSchedulerList(), scrtTemplDbId);
        db.schedulerTemplDao().insert(scriptTemplFull.getSchedulerList());

        ScriptTemplDataWrapper.setCondSensorsScrtTemplLocalId(scriptTemplFull.getConditionSensorList(), scrtTemplDbId);
        db.condSensorTemplDao().insert(scriptTemplFull.getConditionSensorList());

        return true;
    }

    public static List<ScriptTemplFull> getScriptTemplList() {
        return DbManager.getInstance().getDatabase().scriptTemplDao().getScriptTemplList();
    }

    public static void clearScriptTemplList() {
        DbManager.getInstance().getDatabase().scriptTemplDao().deleteAllScriptTemplates();
    }
}
