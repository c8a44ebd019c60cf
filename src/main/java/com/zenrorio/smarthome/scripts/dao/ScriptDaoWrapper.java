/*
 * Static helpers over the Room DAOs that turn script DTOs into entities with ScriptDataWrapper and
 * read or write them, scoped to the receiver that receiverDao reports as current. updateScripts
 * replaces a receiver's whole script set: it deletes every script, then inserts each one and uses
 * its new row id as the link value for that script's actions, schedulers and condition sensors.
 * The single-item insert helpers copy the generated row id back into the DTO, so a later update or
 * delete of that DTO carries the row key. All calls block until the DAO returns.
 */
package com.zenrorio.smarthome.scripts.dao;

import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.ScriptInfo;
import com.zenrorio.smarthome.scripts.entity.Action;
import com.zenrorio.smarthome.scripts.entity.ConditionSensor;
import com.zenrorio.smarthome.scripts.entity.Scheduler;
import com.zenrorio.smarthome.scripts.entity.Script;
import com.zenrorio.smarthome.scripts.entity.ScriptFull;
import com.zenrorio.smarthome.scripts.utils.ScriptDataWrapper;

import java.util.List;

public class ScriptDaoWrapper {

    /**
     * A current receiver must exist, otherwise reading currentReceiver.id throws. Entities are
     * built before any row is deleted, so a conversion failure leaves the stored scripts as they
     * were. The delete and each insert are separate DAO calls rather than one transaction, so a
     * failure midway leaves only the scripts inserted so far. Returns true whenever it completes.
     */
    public static boolean updateScripts(List<ScriptInfo> scriptInfo) {
        AppDatabase db = DbManager.getInstance().getDatabase();

        Receiver currentReceiver = db.receiverDao().getCurrentReceiverSync();
        List<ScriptFull> scriptsFullList = ScriptDataWrapper.getScriptEntityList(scriptInfo, currentReceiver.id);

        db.scriptDao().deleteAllScriptsForReceiver(currentReceiver.id);

        for (ScriptFull scriptFull : scriptsFullList) {
            // The parent is inserted first because its returned dbId is written into every child
            // before the children are inserted. For example, if the script gets dbId 42, all of
            // its actions, schedulers and sensors receive 42 as their script link.
            Long scrtDbId = db.scriptDao().insert(scriptFull.getScript());
            ScriptDataWrapper.setActionsScriptLocalId(scriptFull.getActionList(), scrtDbId);
            ScriptDataWrapper.setSchedulersScriptLocalId(scriptFull.getSchedulerList(), scrtDbId);
            ScriptDataWrapper.setConditionSensorsScriptLocalId(scriptFull.getConditionSensorList(), scrtDbId);

            db.actionDao().insert(scriptFull.getActionList());
            db.schedulerDao().insert(scriptFull.getSchedulerList());
            db.conditionSensorDao().insert(scriptFull.getConditionSensorList());
        }

        return true;
    }

    public static List<ScriptFull> getScripts() {
        // Returns only the scripts of the connected receiver, because of the join in ScriptDao.
        return DbManager.getInstance().getDatabase().scriptDao().getModelScriptList();
    }

    public static ScriptFull getScriptFullById(int scriptId) {
        // Returns null when the id is not found for the connected receiver.
        return DbManager.getInstance().getDatabase().scriptDao().getModelScriptById(scriptId);
    }

    public static Script getScriptById(int scriptId) {
        return DbManager.getInstance().getDatabase().scriptDao().getScriptById(scriptId);
    }

    public static String getScriptNameById(int scriptId) {
        return DbManager.getInstance().getDatabase().scriptDao().getScriptNameById(scriptId);
    }

    public static void insertScript(IScript iscrt){
        AppDatabase db = DbManager.getInstance().getDatabase();
        Receiver currentReceiver = db.receiverDao().getCurrentReceiverSync();
        // The entity is stamped with the current receiver's id, so it belongs to whichever
        // receiver is connected at call time.
        Script scrt = ScriptDataWrapper.scriptDTOToEntity(iscrt, currentReceiver.id);
        // The new row id is written back into the DTO for later updates and deletes.
        iscrt.setDbId(db.scriptDao().insert(scrt));
    }

    public static void updateScript(IScript iscrt){
        AppDatabase db = DbManager.getInstance().getDatabase();
        Receiver currentReceiver = db.receiverDao().getCurrentReceiverSync();
        // The entity is rebuilt from the DTO with the current receiver id, so the stored
        // receiverId follows the receiver connected now.
        Script scrt = ScriptDataWrapper.scriptDTOToEntity(iscrt, currentReceiver.id);
        db.scriptDao().update(scrt);
    }

    public static void updateScript(Script scrt){
        AppDatabase db = DbManager.getInstance().getDatabase();
        db.scriptDao().update(scrt);
    }

    /**
     * Performs the same blocking update as updateScript(Script).
     */
    public static void updateScriptFlowable(Script scrt){
        AppDatabase db = DbManager.getInstance().getDatabase();
        db.scriptDao().update(scrt);
    }

    public static void deleteScript(Integer scrtId){
        AppDatabase db = DbManager.getInstance().getDatabase();
        Receiver currentReceiver = db.receiverDao().getCurrentReceiverSync();

        // Only the current receiver's rows with this scrtId are removed; rows with the same scrtId
        // under other receivers stay.
        db.scriptDao().deleteScriptsById(scrtId, currentReceiver.id);
    }

    public static void insertAction(IAction iact){
        AppDatabase db = DbManager.getInstance().getDatabase();
        // Action conversion takes no receiver id, so actions are linked only through the values
        // the DTO carries.
        Action act = ScriptDataWrapper.actionDTOToEntity(iact);
        iact.setDbId(db.actionDao().insert(act));
    }

    public static void updateAction(IAction iact){
        AppDatabase db = DbManager.getInstance().getDatabase();
        Action act = ScriptDataWrapper.actionDTOToEntity(iact);
        db.actionDao().update(act);
    }

    public static void deleteAction(Action act){
        AppDatabase db = DbManager.getInstance().getDatabase();

        db.actionDao().delete(act);
    }

    public static void deleteAction(IAction iact){
        AppDatabase db = DbManager.getInstance().getDatabase();
        Action act = ScriptDataWrapper.actionDTOToEntity(iact);

        db.actionDao().delete(act);
    }

    public static void insertScheduler(IScheduler isched){
        AppDatabase db = DbManager.getInstance().getDatabase();
        Scheduler sched = ScriptDataWrapper.schedulerDTOToEntity(isched);
        isched.setDbId(db.schedulerDao().insert(sched));
    }

    public static void updateScheduler(IScheduler isched){
        AppDatabase db = DbManager.getInstance().getDatabase();
        Scheduler sched = ScriptDataWrapper.schedulerDTOToEntity(isched);
        // Writes through the scheduler DAO's insert rather than its update, so that DAO's conflict
        // handling decides what happens to an existing row.
        db.schedulerDao().insert(sched);
    }

    public static void deleteScheduler(IScheduler isched) {
        AppDatabase db = DbManager.getInstance().getDatabase();
        Scheduler sched = ScriptDataWrapper.schedulerDTOToEntity(isched);
        db.schedulerDao().delete(sched);
    }

    public static void insertConditionSensor(IConditionSensor icond){
        AppDatabase db = DbManager.getInstance().getDatabase();
        ConditionSensor cond = ScriptDataWrapper.conditionSensorDTOToEntity(icond);
        icond.setDbId(db.conditionSensorDao().insert(cond));
    }

    public static void updateConditionSensor(IConditionSensor icond){
        AppDatabase db = DbManager.getInstance().getDatabase();
        ConditionSensor cond = ScriptDataWrapper.conditionSensorDTOToEntity(icond);
        db.conditionSensorDao().update(cond);
    }

    public static void deleteConditionSensor(IConditionSensor icond){
        AppDatabase db = DbManager.getInstance().getDatabase();
        // The entity built from the DTO is what the condition-sensor DAO's delete matches against.
        ConditionSensor cond = ScriptDataWrapper.conditionSensorDTOToEntity(icond);
        db.conditionSensorDao().delete(cond);
    }
}
