/*
 * Room DAO for the receiver table. The current receiver is the row with current_connection = 1,
 * and lookups come in Single, Maybe, Flowable and synchronous forms. The ControllerModel queries
 * rename columns to field names and fill eventReceiver from a subquery on event_receiver that
 * takes its first row, with no link to the receiver row. setNewCurrentReceiver is the only
 * concrete method: it clears every current flag before it writes the given entity.
 */
package com.zenrorio.smarthome.controller.common.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.controller.common.dto.ControllerModel;
import com.zenrorio.smarthome.controller.common.entity.Receiver;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public abstract class ReceiverDao extends BaseDao<Receiver> {

    /**
     * Columns are aliased to ControllerModel field names; the eventReceiver subquery is not
     * correlated with r, so every receiver gets the same event_receiver row.
     */
    @Query("SELECT r.id, r.model_name as model, r.ip, r.connection_type as connectionType, r.current_connection as currentConnection,  " +
            " (select ER.id, ER.test_demo_port as testDemoPort, ER.remote_port as remotePort,  " +
            " ER.app_can_handle_postal_command as appCanHandlePostalCommand, ER.ssid,  " +
            " ER.url, ER.all_events_allowed as allEventsAllowed  From event_receiver ER LIMIT 1)  as eventReceiver  " +
            " FROM receiver AS r WHERE    r.current_connection = 1 LIMIT 1")
    public abstract ControllerModel getCurrentModelReceiverSync();

    /**
     * The same lookup in four wrappers: with no current row, Room's Single signals an error, Maybe
     * completes empty and the sync form returns null.
     */
    @Query("SELECT r.* FROM receiver AS r WHERE r.current_connection = 1 LIMIT 1")
    public abstract Single<Receiver> getCurrentReceiverSingle();

    @Query("SELECT r.* FROM receiver AS r WHERE r.current_connection = 1 LIMIT 1")
    public abstract Flowable<Receiver> getCurrentReceiverFlowable();

    @Query("SELECT r.* FROM receiver AS r WHERE r.current_connection = 1 LIMIT 1")
    public abstract Maybe<Receiver> getCurrentReceiver();

    @Query("SELECT r.* FROM receiver AS r WHERE r.current_connection = 1 LIMIT 1")
    public abstract Receiver getCurrentReceiverSync();

    @Query("SELECT r.* FROM receiver AS r WHERE r.id = :id LIMIT 1")
    public abstract Single<Receiver> getReceiverByIdSingle(String id);

    @Query("SELECT r.* FROM receiver AS r WHERE r.id = :id LIMIT 1")
    public abstract Receiver getReceiverByIdSync(String id);

    @Query("SELECT r.* FROM receiver AS r WHERE r.id = :id LIMIT 1")
    public abstract Flowable<Receiver> getReceiverFlowable(String id);

    /**
     * The same projection as the current-receiver model query, but selected by id instead of by
     * the current flag.
     */
    @Query("SELECT r.id, r.model_name as model, r.ip, r.connection_type as connectionType, r.current_connection as currentConnection, " +
            " (select ER.id, ER.test_demo_port as testDemoPort, ER.remote_port as remotePort,  " +
            " ER.app_can_handle_postal_command as appCanHandlePostalCommand, ER.ssid,  " +
            " ER.url, ER.all_events_allowed as allEventsAllowed  From event_receiver ER LIMIT 1)  as eventReceiver  " +
            " FROM receiver AS r WHERE r.id = :id LIMIT 1")
    public abstract ControllerModel getModelReceiverByIdSync(String id);

    /**
     * Whole-table reads in several wrappers; getAllFlowable and getListReceiversFlowable run
     * identical SQL.
     */
    @Query("SELECT r.* FROM receiver AS r")
    public abstract Single<List<Receiver>> getAllSingle();

    @Query("SELECT r.* FROM receiver AS r")
    public abstract Flowable<List<Receiver>> getAllFlowable();

    @Query("SELECT r.* FROM receiver AS r")
    public abstract Flowable<List<Receiver>> getListReceiversFlowable();

    @Query("SELECT r.* FROM receiver AS r")
    public abstract List<Receiver> getAllSync();

    @Query("SELECT r.* FROM receiver AS r")
    public abstract Maybe<List<Receiver>> getAllMaybe();

    /**
     * The whole table projected into ControllerModel, each row carrying the same uncorrelated
     * eventReceiver.
     */
    @Query("SELECT r.id, r.model_name as model, r.ip, r.connection_type as connectionType, r.current_connection as currentConnection, " +
            " (select ER.id, ER.test_demo_port as testDemoPort, ER.remote_port as remotePort,  " +
            " ER.app_can_handle_postal_command as appCanHandlePostalCommand, ER.ssid,  " +
            " ER.url, ER.all_events_allowed as allEventsAllowed  From event_receiver ER LIMIT 1)  as eventReceiver  " +
            " FROM receiver AS r")
    public abstract List<ControllerModel> getAllReceiverModels();

    @Query("SELECT r.id, r.model_name as model, r.ip, r.connection_type as connectionType, r.current_connection as currentConnection, " +
            " (select ER.id, ER.test_demo_port as testDemoPort, ER.remote_port as remotePort,  " +
            " ER.app_can_handle_postal_command as appCanHandlePostalCommand, ER.ssid,  " +
            " ER.url, ER.all_events_allowed as allEventsAllowed  From event_receiver ER LIMIT 1)  as eventReceiver  " +
            " FROM receiver AS r")
    public abstract Flowable<List<ControllerModel>> getAllReceiverModelsFlowable();

    @Query("SELECT r.id, r.model_name as model, r.ip, r.connection_type as connectionType, r.current_connection as currentConnection, " +
            " (select ER.id, ER.test_demo_port as testDemoPort, ER.remote_port as remotePort,  " +
            " ER.app_can_handle_postal_command as appCanHandlePostalCommand, ER.ssid,  " +
            " ER.url, ER.all_events_allowed as allEventsAllowed  From event_receiver ER LIMIT 1)  as eventReceiver  " +
            " FROM receiver AS r")
    public abstract Maybe<List<ControllerModel>> getAllReceiverModelsMaybe();

    /**
     * With REPLACE, an existing id has its old row removed and this one inserted; Room returns the
     * new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long addReceiver(Receiver receiver);

    /**
     * Writes an empty string, not 0, so no row matches current_connection = 1 afterwards; returns
     * the number of rows changed.
     */
    @Query("UPDATE receiver SET current_connection = ''")
    public abstract int resetAllReceiverCurrentStatus();

    @Query("UPDATE receiver SET model_name = :name WHERE id = :id")
    public abstract int updateReceiverName(String id, String name);

    /**
     * The name goes into model_name, the same column that updateReceiverName sets.
     */
    @Query("UPDATE receiver SET model_name = :name, hub_software_version = :version, hub_api_version = :apiVersionName WHERE id = :id")
    public abstract int updateReceiverInfo(String id, String name, String version, String apiVersionName);

    @Query("UPDATE receiver SET ip = :address, user_conf_port = :port WHERE id = :id")
    public abstract int updateReceiverLocalAddress(String id, String address, String port);

    @Query("UPDATE receiver SET ip = :address, user_conf_port = :port, wifi_bssid = :wifiBSSID WHERE id = :id")
    public abstract int updateReceiverLocalAddress(String id, String address, String port, String wifiBSSID);

    @Query("UPDATE receiver SET wifi_ssid = :wifiName WHERE id = :id")
    public abstract int updateReceiverWifiName(String id, String wifiName);

    @Query("UPDATE receiver SET connection_type = :connectionType WHERE id = :id")
    public abstract int updateReceiverConnectionType(String id, int connectionType);

    /**
     * Matches by model name, not by id, so every row named 'TestGateway' becomes current and
     * receives demoPort in connection_type.
     */
    @Query("UPDATE receiver SET current_connection = 1, connection_type = :demoPort  WHERE model_name = 'TestGateway'")
    public abstract int updateReceiverDemoPort(String demoPort);

    /**
     * Flags are cleared first, and the entity is then written as given, so the stored row is
     * current only if the passed receiver has currentConnection set to 1. Returns true for an id
     * not seen before and false when an existing row was overwritten.
     */
    public boolean setNewCurrentReceiver(Receiver receiver) {
        boolean isNew = true;
        resetAllReceiverCurrentStatus();
        final Receiver receiverById = getReceiverByIdSync(receiver.id);
        if (receiverById == null) {
            addReceiver(receiver);
        } else {
            isNew = false;
            // An existing id is overwritten through the base DAO's update.
            update(receiver);
        }
        return isNew;
    }

    /**
     * Returns the number of deleted rows, 0 for an unknown id.
     */
    @Query("DELETE FROM receiver WHERE id = :id")
    public abstract int deleteReceiverWithId(String id);

    /**
     * Deletes every receiver row.
     */
    @Query("DELETE FROM receiver")
    public abstract int removeFull();


}
