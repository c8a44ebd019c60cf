/*
 * Static helpers that read and write mobile registrations of the currently connected receiver.
 * Each call runs its DAO queries synchronously on the calling thread. updateMRData replaces that
 * receiver's whole set, updateMR inserts one registration and reuses the stored row's dbId when
 * the hwId already exists, and the read methods return entities or just their names.
 */
package com.zenrorio.smarthome.settings.notify.push.dao;

import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.settings.notify.push.dto.MobileRegistration;
import com.zenrorio.smarthome.settings.notify.push.dto.MobileRegistrationDataWrapper;
import com.zenrorio.smarthome.settings.notify.push.entity.MobileRegistrationEntity;

import java.util.ArrayList;
import java.util.List;

public class MobileRegistrationDaoWrapper {
    public static boolean updateMRData(List<MobileRegistration> mobileRegistrationList) {
        AppDatabase db = DbManager.getInstance().getDatabase();

        Receiver currentReceiver = db.receiverDao().getCurrentReceiverSync();
        // Existing rows are deleted before the new list is inserted, so registrations missing from
        // mobileRegistrationList are gone afterwards.
        db.mobileRegistrationDao().deleteAllMRForReceiver(currentReceiver.id);

        // Every converted entity is tagged with the current receiver's id, so getMRListForReceiver
        // will find them.
        List<MobileRegistrationEntity> mobileRegistrationEntityList = MobileRegistrationDataWrapper.mrTransferToEntity(mobileRegistrationList, currentReceiver.id);
        db.mobileRegistrationDao().insert(mobileRegistrationEntityList);

        // Always returns true; a failure can surface only as an exception from the DAO calls.
        return true;
    }

    public static boolean updateMR(MobileRegistration mobileRegistration) {
        AppDatabase db = DbManager.getInstance().getDatabase();

        Receiver currentReceiver = db.receiverDao().getCurrentReceiverSync();
        MobileRegistrationEntity existingEntity = readMRWithHwId(mobileRegistration.getHwId());
        // A match that belongs to another receiver is dropped, so its dbId is not reused and that
        // row is left alone.
        if (existingEntity != null && !currentReceiver.id.equals(existingEntity.getReceiverId())) {
            existingEntity = null;
        }

        MobileRegistrationEntity mobileRegistrationEntity = MobileRegistrationDataWrapper.mrTransferToEntity(mobileRegistration, currentReceiver.id);
        if (existingEntity != null) {
            // Copying the stored dbId makes the new entity refer to the existing row rather than a
            // new one.
            mobileRegistrationEntity.setDbId(existingEntity.getDbId());
        }

        db.mobileRegistrationDao().insert(mobileRegistrationEntity);

        return true;
    }

    public static List<MobileRegistrationEntity> readMRData() {
        AppDatabase db = DbManager.getInstance().getDatabase();

        List<MobileRegistrationEntity> mobileRegistrationEntityList = db.mobileRegistrationDao().getMRListForReceiver();
        return mobileRegistrationEntityList;
    }

    public static MobileRegistrationEntity readMRWithHwId(String hwID) {
        AppDatabase db = DbManager.getInstance().getDatabase();

        MobileRegistrationEntity mobileRegistrationEntityList = db.mobileRegistrationDao().getMRListWithHwId(hwID);
        return mobileRegistrationEntityList;
    }

    public static List<String> getNotifyPushRecipientsNameList(List<Integer> mobileRegistrationIdList) {
        List<String> data = new ArrayList<>();
        AppDatabase db = DbManager.getInstance().getDatabase();

        List<MobileRegistrationEntity> mobileRegistrationEntityList = db.mobileRegistrationDao().getMRListForReceiverAndIds(mobileRegistrationIdList);
        // Names come in the order the query returns the rows, not the order of the ids, and an id
        // with no row adds no name.
        for (MobileRegistrationEntity entity : mobileRegistrationEntityList) {
            data.add(entity.getName());
        }
        return data;
    }
}
