/*
 * Static helpers with no state of their own that run mode reads and writes against the database
 * from DbManager. Saving a ModeFull inserts its Mode first, then uses the returned row ID to link
 * and insert the action, scheduler and condition sensor lists. A full sync from a ModeListTransfer
 * deletes the current receiver's modes and saves each received mode again that way.
 */
package com.zenrorio.smarthome.modes.dao;

import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.dto.ModeListTransfer;
import com.zenrorio.smarthome.modes.entity.Mode;
import com.zenrorio.smarthome.modes.entity.ModeFull;
import com.zenrorio.smarthome.modes.utils.ModeDataWrapper;

import java.util.List;

public class ModeDaoWrapper {

    public static boolean insertMode(ModeFull modeEntity) {
        AppDatabase db = DbManager.getInstance().getDatabase();
        Long insertedModeId = db.modeDao().insert(modeEntity.getMode());
        // Link the child rows to the newly inserted mode before storing them
        ModeDataWrapper.setActionsModeLocalId(modeEntity.getActionList(), insertedModeId);
        ModeDataWrapper.setSchedulersModeLocalId(modeEntity.getSchedulerList(), insertedModeId);
        ModeDataWrapper.setConditionSensorsModeLocalId(modeEntity.getConditionSensorList(), insertedModeId);
        // Each of these inserts commits in its own transaction, so an exception on a later list
        // leaves the Mode and any earlier lists stored.
        db.modeActionDao().insert(modeEntity.getActionList());
        db.modeSchedulerDao().insert(modeEntity.getSchedulerList());
        db.modeConditionSensorDao().insert(modeEntity.getConditionSensorList());
        // Failures surface only as exceptions; the return value is always true.
        return true;
    }

    // Stores nothing; always reports success.
    public static boolean insertMode(IModeDTO modeTransfer) {
        return true;
    }

    public static boolean updateModes(ModeListTransfer modeListTransfer) {
        AppDatabase db = DbManager.getInstance().getDatabase();
        // If no current receiver is stored, reading its id throws NullPointerException before
        // anything changes.
        Receiver currentReceiver = db.receiverDao().getCurrentReceiverSync();
        // The list is built before anything is deleted, so a failed conversion leaves the existing
        // modes in place.
        List<ModeFull> receivedModeList = ModeDataWrapper.getModeEntityList(modeListTransfer, currentReceiver.id);
        // Only this receiver's modes are removed; rows of other receivers stay.
        db.modeDao().deleteAllModesForReceiver(currentReceiver.id);
        for (ModeFull objMode : receivedModeList) {
            insertMode(objMode);
        }

        return true;
    }

    public static boolean updateModeState(int modeId, boolean enabled) {
        AppDatabase db = DbManager.getInstance().getDatabase();
        Mode modeEntity = db.modeDao().getModeById(modeId);
        if (modeEntity != null) {
            // true is stored as 1 and false as 0.
            modeEntity.setActivate(enabled ? 1 : 0);
            db.modeDao().update(modeEntity);
            return true;
        }
        // false means no Mode has this id, and nothing is written.
        return false;
    }

    public static List<ModeFull> getModes() {
        AppDatabase appDatabase = DbManager.getInstance().getDatabase();
        return appDatabase.modeDao().getModelModeList();
    }

    public static ModeFull getModeFullById(int modeId) {
        AppDatabase appDatabase = DbManager.getInstance().getDatabase();
        return appDatabase.modeDao().getModelModeById(modeId);
    }

    public static String getModeNameById(int modeId) {
        AppDatabase appDatabase = DbManager.getInstance().getDatabase();
        return appDatabase.modeDao().getModeNameById(modeId);
    }

    /**
     * null, not 0, when no Mode has this id.
     */
    public static Integer getModeActivateStateById(int modeId) {
        AppDatabase appDatabase = DbManager.getInstance().getDatabase();
        return appDatabase.modeDao().getModeActivateStateById(modeId);
    }

    public static List<String> getModeNameList() {
        AppDatabase appDatabase = DbManager.getInstance().getDatabase();
        return appDatabase.modeDao().getModeNameList();
    }

    /**
     * The DAO query matches modeId against devLocalId within the current receiver; a missing
     * receiver throws here as in updateModes.
     */
    public static void deleteMode(Integer modeId) {
        AppDatabase db = DbManager.getInstance().getDatabase();
        Receiver currentReceiver = db.receiverDao().getCurrentReceiverSync();
        db.modeDao().deleteModesById(modeId, currentReceiver.id);
    }


}
