/*
 * Writes a confirmed attribute change into the local Room-backed database. saveToLocalBd routes by
 * ChangeObject type to the group or the device path. Each path resolves the current receiver,
 * looks up the entity by receiver id and object id, and then hands its common peripheral to
 * updateCommonPeripheral. That method finds the ZCL cluster and then the attribute, overwrites the
 * attribute's key and values, writes it back and emits the peripheral's commonId. If any lookup
 * comes back empty, the chain completes empty and nothing is written.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.backend;

import androidx.annotation.NonNull;

import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.modes.model.IModelMode;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.jalbenia.smarthome.core.peripheral.ISaverChangeObjectToLocalBd;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

public class SaverChangeObjectToLocalBd
    implements ISaverChangeObjectToLocalBd
{

    /**
     * Lazily created on the first getInstance call and then reused for the process lifetime.
     */
    private static SaverChangeObjectToLocalBd INSTANCE;

    public static SaverChangeObjectToLocalBd getInstance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new SaverChangeObjectToLocalBd();
        }
        return INSTANCE;
    }

    @Override
    public Maybe<Integer> saveToLocalBd(@NonNull ChangeObject changeObject)
    {
        // type 1 is a group, type 0 is a device
        if (changeObject.getType().intValue() == 1)
        {
            return updateGroupMaybe(changeObject);

        }
        else if (changeObject.getType().intValue() == 0)
        {
            return updateDeviceMaybe(changeObject);
        }
        else
            return Maybe.empty();
    }

    @Override
    public Maybe<Integer> updateDeviceMaybe(@NonNull ChangeObject changeObj)
    {
        final AppDatabase database = DbManager.getInstance().getDatabase();

        return database.receiverDao()
            .getCurrentReceiver()
            .flatMap(receiver -> {
                // A missing object id becomes -1 and is used as the lookup id.
                int deviceId = (changeObj != null && changeObj.getObjectId() != null) ? changeObj.getObjectId().intValue() : -1;

                // The lookup is scoped to the current receiver, so a device with the same id under
                // another receiver is not touched.
                return database.deviceDao().getDeviceById(receiver.id, deviceId);
            })
            .flatMap(modelFullDeviceRoom -> {
                return updateCommonPeripheral(modelFullDeviceRoom.commonPeripheral, changeObj);
            });
    }

    @Override
    public Maybe<Integer> updateGroupMaybe(@NonNull ChangeObject changeObj)
    {
        final AppDatabase database = DbManager.getInstance().getDatabase();

        return database.receiverDao()
            .getCurrentReceiver()
            .flatMap(receiver -> {
                int deviceId = (changeObj != null && changeObj.getObjectId() != null) ? changeObj.getObjectId().intValue() : -1;

                // Same receiver scoping as the device path, applied to groups; the lookup id comes
                // from the object id.
                return database.groupDao().getGroupById(receiver.id, deviceId);
            })
            .flatMap(modelFullGroupRoom -> updateCommonPeripheral(modelFullGroupRoom.commonPeripheral, changeObj));
    }

    public Maybe<Integer> updateCommonPeripheral(ModelCommonPeripheralRoom commonPeripheralRoom,
                                                 @NonNull ChangeObject changeObj)
    {
        final AppDatabase database = DbManager.getInstance().getDatabase();

        return database
            .zClusterPeripheralDao()
            .getZClusterForPeripheral(commonPeripheralRoom.commonId, changeObj.getZclId())
            .flatMap(zCluster -> database.attributesZclusterDao().getAttributeForZСluster(zCluster.clusterId, changeObj.getAttrKey()))
            .map(zclusterAttr -> {
                zclusterAttr.attrKey = changeObj.getAttrKey();
                // Both the string and the numeric values are copied as-is, so a null in the
                // ChangeObject replaces whatever was stored.
                zclusterAttr.strAttrValue = changeObj.getStrAttrValue();
                zclusterAttr.numAttrValue = changeObj.getNumAttrValue();

                // The write happens inside map, before the emission; the emitted value is the
                // peripheral's commonId, not an attribute id.
                database.attributesZclusterDao().addAttributesZcluster(zclusterAttr);
                return commonPeripheralRoom.commonId;
            });
    }

    @Override
    public Flowable<Boolean> updateScript(@NonNull ChangeObject changeObj)
    {
        // Script and mode updates bypass the attribute tables and delegate to static methods on
        // the scenario and mode model interfaces.
        return IModelScenario.updateScriptOnSocketEvent(changeObj);
    }

    @Override
    public Observable<Boolean> updateMode(@NonNull ChangeObject changeObj)
    {
        return IModelMode.updateModeActivateState(changeObj);
    }
}
