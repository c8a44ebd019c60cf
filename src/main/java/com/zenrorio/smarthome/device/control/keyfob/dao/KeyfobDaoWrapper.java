/*
 * Static helpers that move keyfob data between the Room database and button DTOs. Saves replace
 * the stored keyfobs of the receiver that receiverDao reports as current: its rows are deleted
 * first, then the new list is inserted. Reads go through the DAO, limited to the receiver flagged
 * as current connection, and KeyfobDataWrapper converts them to DTOs.
 */
package com.zenrorio.smarthome.device.control.keyfob.dao;

import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.control.keyfob.dto.IKeyfobButtonDTO;
import com.zenrorio.smarthome.device.control.keyfob.entity.Keyfob;
import com.zenrorio.smarthome.device.control.keyfob.utils.KeyfobDataWrapper;

import java.util.List;

public class KeyfobDaoWrapper {

    //region SETTER
    public static boolean saveKeyfobDTOList(List<IKeyfobButtonDTO> buttonDTOS) {

        AppDatabase database = DbManager.getInstance().getDatabase();
        Receiver receiver = database.receiverDao().getCurrentReceiverSync();
        // The entities are built with the current receiver's id before anything is deleted, so a
        // failure during conversion leaves the stored rows untouched.
        List<Keyfob> keyfobList = KeyfobDataWrapper.getKeyfobEntityList(buttonDTOS, receiver.id);

        database.keyfobDao().deleteAllKeyFobForReceiver(receiver.id);
        database.keyfobDao().insertKeyFob(keyfobList);
        // Returns true on every path that does not throw; it carries no result from the DAO.
        return true;
    }

    public static boolean saveKeyfobList(List<Keyfob> keyfobList) {

        AppDatabase database = DbManager.getInstance().getDatabase();
        Receiver receiver = database.receiverDao().getCurrentReceiverSync();

        database.keyfobDao().deleteAllKeyFobForReceiver(receiver.id);
        database.keyfobDao().insertKeyFob(keyfobList);
        return true;
    }
    //endregion


    //region GETTER
    public static List<IKeyfobButtonDTO> getKeyfobList(int iDevId) {

        AppDatabase database = DbManager.getInstance().getDatabase();
        List<Keyfob> keyFobEntityList = database.keyfobDao().getKeyfobListForDevice(iDevId);
        List<IKeyfobButtonDTO> keyFobDTOList = KeyfobDataWrapper.getKeyfobDTOList(keyFobEntityList);

        return keyFobDTOList;
    }

    public static List<IKeyfobButtonDTO> getKeyfobListForReceiver() {

        AppDatabase database = DbManager.getInstance().getDatabase();
        List<Keyfob> keyFobEntityList = database.keyfobDao().getKeyfobListForReceiver();
        List<IKeyfobButtonDTO> keyFobDTOList = KeyfobDataWrapper.getKeyfobDTOList(keyFobEntityList);

        return keyFobDTOList;
    }
    //endregion
}
