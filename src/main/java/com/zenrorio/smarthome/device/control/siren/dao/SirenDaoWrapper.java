/*
 * Scopes siren storage to the current receiver: each method first loads that receiver
 * synchronously, then reads, writes or deletes rows under its id, converting between DTO and
 * entity.
 */
package com.zenrorio.smarthome.device.control.siren.dao;

import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.control.siren.dto.ISirenDTO;
import com.zenrorio.smarthome.device.control.siren.dto.SirenDataWrapper;
import com.zenrorio.smarthome.device.control.siren.entity.Siren;

public class SirenDaoWrapper {

    /**
     * Returns false and stores nothing when no receiver is current; the insert replaces a row with
     * the same primary key instead of failing.
     */
    public static boolean saveSiren(ISirenDTO siren){
        AppDatabase db = DbManager.getInstance().getDatabase();
        Receiver receiver = db.receiverDao().getCurrentReceiverSync();
        if (receiver == null) {
            return false;
        }
        Siren sirenEntity = SirenDataWrapper.sirenDTOToEntity(siren, receiver.id);
        db.sirenDao().insert(sirenEntity);
        return true;
    }

    /**
     * Returns null both when no receiver is current and when no row matches, so callers cannot
     * tell the two cases apart.
     */
    public static ISirenDTO getSiren(int deviceId) {
        AppDatabase db = DbManager.getInstance().getDatabase();
        Receiver receiver = db.receiverDao().getCurrentReceiverSync();
        if (receiver == null) {
            return null;
        }
        Siren sirenEntity = db.sirenDao().getSirenById(deviceId, receiver.id);
        return sirenEntity != null ? SirenDataWrapper.sirenEntityToDTO(sirenEntity) : null;
    }

    public static boolean clearSiren() {
        AppDatabase db = DbManager.getInstance().getDatabase();
        Receiver receiver = db.receiverDao().getCurrentReceiverSync();
        if (receiver != null) {
            db.sirenDao().clearSirenForReceiver(receiver.id);
        }
        return true;
    }

}
