/*
 * Implements AppDatabase on top of the Room persistence library. It supplies the SQLite open
 * helper, the invalidation tracker, a routine that wipes every table, and one lazily built DAO
 * object per accessor. createOpenHelper wraps a RoomOpenHelper.Delegate whose callbacks create or
 * drop all 41 tables and check the live schema against the expected columns, foreign keys and
 * indices. On every open the delegate turns foreign keys on, so the ON DELETE CASCADE chains (most
 * of them rooted at Receiver) actually run. The table list is spelled out separately in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so all five must change together. The DAO fields are the only mutable state of this class, and
 * double-checked locking on this instance guards them.
 */
package com.zenrorio.smarthome.databaseHelper;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenrorio.smarthome.controller.common.dao.ReceiverDao;
import com.zenrorio.smarthome.controller.common.dao.ReceiverDao_Impl;
import com.zenrorio.smarthome.controller.common.dao.WizardStateDao;
import com.zenrorio.smarthome.controller.common.dao.WizardStateDao_Impl;
import com.zenrorio.smarthome.controller.service.dao.ServiceSMHDao;
import com.zenrorio.smarthome.controller.service.dao.ServiceSMHDao_Impl;
import com.zenrorio.smarthome.dashboard.dao.DashboardStateDao;
import com.zenrorio.smarthome.dashboard.dao.DashboardStateDao_Impl;
import com.zenrorio.smarthome.device.control.keyfob.dao.KeyfobDaoRoom;
import com.zenrorio.smarthome.device.control.keyfob.dao.KeyfobDaoRoom_Impl;
import com.zenrorio.smarthome.device.control.siren.dao.SirenDao;
import com.zenrorio.smarthome.device.control.siren.dao.SirenDao_Impl;
import com.zenrorio.smarthome.device.list.dao.AttributesZclusterDao;
import com.zenrorio.smarthome.device.list.dao.AttributesZclusterDao_Impl;
import com.zenrorio.smarthome.device.list.dao.CategoryDao;
import com.zenrorio.smarthome.device.list.dao.CategoryDao_Impl;
import com.zenrorio.smarthome.device.list.dao.CommonPeripheralDao;
import com.zenrorio.smarthome.device.list.dao.CommonPeripheralDao_Impl;
import com.zenrorio.smarthome.device.list.dao.DevSignDao;
import com.zenrorio.smarthome.device.list.dao.DevSignDao_Impl;
import com.zenrorio.smarthome.device.list.dao.DeviceDao;
import com.zenrorio.smarthome.device.list.dao.DeviceDao_Impl;
import com.zenrorio.smarthome.device.list.dao.DeviceTypeDao;
import com.zenrorio.smarthome.device.list.dao.DeviceTypeDao_Impl;
import com.zenrorio.smarthome.device.list.dao.GroupDao;
import com.zenrorio.smarthome.device.list.dao.GroupDao_Impl;
import com.zenrorio.smarthome.device.list.dao.GroupSignDao;
import com.zenrorio.smarthome.device.list.dao.GroupSignDao_Impl;
import com.zenrorio.smarthome.device.list.dao.GroupTypeDao;
import com.zenrorio.smarthome.device.list.dao.GroupTypeDao_Impl;
import com.zenrorio.smarthome.device.list.dao.ZClusterPeripheralDao;
import com.zenrorio.smarthome.device.list.dao.ZClusterPeripheralDao_Impl;
import com.zenrorio.smarthome.device.list.dao.ZclusterDao;
import com.zenrorio.smarthome.device.list.dao.ZclusterDao_Impl;
import com.zenrorio.smarthome.modes.dao.ModeActionDao;
import com.zenrorio.smarthome.modes.dao.ModeActionDao_Impl;
import com.zenrorio.smarthome.modes.dao.ModeConditionSensorDao;
import com.zenrorio.smarthome.modes.dao.ModeConditionSensorDao_Impl;
import com.zenrorio.smarthome.modes.dao.ModeDao;
import com.zenrorio.smarthome.modes.dao.ModeDao_Impl;
import com.zenrorio.smarthome.modes.dao.ModeSchedulerDao;
import com.zenrorio.smarthome.modes.dao.ModeSchedulerDao_Impl;
import com.zenrorio.smarthome.room.dao.RoomDao;
import com.zenrorio.smarthome.room.dao.RoomDao_Impl;
import com.zenrorio.smarthome.room.dao.RoomPhotoDao;
import com.zenrorio.smarthome.room.dao.RoomPhotoDao_Impl;
import com.zenrorio.smarthome.room.dao.RoomTypeListDao;
import com.zenrorio.smarthome.room.dao.RoomTypeListDao_Impl;
import com.zenrorio.smarthome.scripts.dao.ActionDao;
import com.zenrorio.smarthome.scripts.dao.ActionDao_Impl;
import com.zenrorio.smarthome.scripts.dao.ActionTemplDao;
import com.zenrorio.smarthome.scripts.dao.ActionTemplDao_Impl;
import com.zenrorio.smarthome.scripts.dao.CondSensorTemplDao;
import com.zenrorio.smarthome.scripts.dao.CondSensorTemplDao_Impl;
import com.zenrorio.smarthome.scripts.dao.ConditionSensorDao;
import com.zenrorio.smarthome.scripts.dao.ConditionSensorDao_Impl;
import com.zenrorio.smarthome.scripts.dao.SchedulerDao;
import com.zenrorio.smarthome.scripts.dao.SchedulerDao_Impl;
import com.zenrorio.smarthome.scripts.dao.SchedulerTemplDao;
import com.zenrorio.smarthome.scripts.dao.SchedulerTemplDao_Impl;
import com.zenrorio.smarthome.scripts.dao.ScriptDao;
import com.zenrorio.smarthome.scripts.dao.ScriptDao_Impl;
import com.zenrorio.smarthome.scripts.dao.ScriptTemplDao;
import com.zenrorio.smarthome.scripts.dao.ScriptTemplDao_Impl;
import com.zenrorio.smarthome.settings.notify.push.dao.MobileRegistrationDao;
import com.zenrorio.smarthome.settings.notify.push.dao.MobileRegistrationDao_Impl;
import com.zenrorio.smarthome.settings.notify.sms.dao.ContactDao;
import com.zenrorio.smarthome.settings.notify.sms.dao.ContactDao_Impl;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventDao;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventDao_Impl;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventPayloadDao;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventPayloadDao_Impl;
import com.zenrorio.smarthome.statistic.events.dao.StatisticsInfoDao;
import com.zenrorio.smarthome.statistic.events.dao.StatisticsInfoDao_Impl;
import com.zenrorio.smarthome.statistic.spendings.dao.EnergyStatisticDao;
import com.zenrorio.smarthome.statistic.spendings.dao.EnergyStatisticDao_Impl;
import com.zenrorio.smarthome.statistic.spendings.dao.TariffDao;
import com.zenrorio.smarthome.statistic.spendings.dao.TariffDao_Impl;
import com.zenrorio.smarthome.updates.device.dao.DeviceUpdateDao;
import com.zenrorio.smarthome.updates.device.dao.DeviceUpdateDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one volatile slot per DAO. Everything the class knows about the schema lives in the
 * anonymous delegate inside createOpenHelper and in the table lists of the methods after it.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once, inside synchronized(this), by its
   * accessor. Because the field is volatile, the accessor's unsynchronized fast-path read sees
   * either null or a fully constructed object, never a half-built one.
   */
  private volatile ReceiverDao _receiverDao;

  private volatile WizardStateDao _wizardStateDao;

  private volatile DashboardStateDao _dashboardStateDao;

  private volatile ServiceSMHDao _serviceSMHDao;

  private volatile RoomDao _roomDao;

  private volatile CommonPeripheralDao _commonPeripheralDao;

  private volatile DeviceDao _deviceDao;

  private volatile DeviceTypeDao _deviceTypeDao;

  private volatile GroupDao _groupDao;

  private volatile RoomTypeListDao _roomTypeListDao;

  private volatile DevSignDao _devSignDao;

  private volatile GroupTypeDao _groupTypeDao;

  private volatile GroupSignDao _groupSignDao;

  private volatile CategoryDao _categoryDao;

  private volatile ZclusterDao _zclusterDao;

  private volatile ZClusterPeripheralDao _zClusterPeripheralDao;

  private volatile AttributesZclusterDao _attributesZclusterDao;

  private volatile SirenDao _sirenDao;

  private volatile RoomPhotoDao _roomPhotoDao;

  private volatile EnergyStatisticDao _energyStatisticDao;

  private volatile TariffDao _tariffDao;

  private volatile ScriptDao _scriptDao;

  private volatile ActionDao _actionDao;

  private volatile SchedulerDao _schedulerDao;

  private volatile ConditionSensorDao _conditionSensorDao;

  private volatile ScriptTemplDao _scriptTemplDao;

  private volatile ActionTemplDao _actionTemplDao;

  private volatile SchedulerTemplDao _schedulerTemplDao;

  private volatile CondSensorTemplDao _condSensorTemplDao;

  /**
   * The field and its type use the KeyfobDaoRoom name, while the accessor that fills it is called
   * keyfobDao, so search for both names when tracing uses.
   */
  private volatile KeyfobDaoRoom _keyfobDaoRoom;

  private volatile ContactDao _contactDao;

  private volatile MobileRegistrationDao _mobileRegistrationDao;

  private volatile ModeDao _modeDao;

  private volatile ModeActionDao _modeActionDao;

  private volatile ModeSchedulerDao _modeSchedulerDao;

  private volatile ModeConditionSensorDao _modeConditionSensorDao;

  private volatile DeviceUpdateDao _deviceUpdateDao;

  private volatile StatisticEventDao _statisticEventDao;

  private volatile StatisticEventPayloadDao _statisticEventPayloadDao;

  private volatile StatisticsInfoDao _statisticsInfoDao;

  /**
   * The base class calls this while the database object is being initialised. It builds the helper
   * that drives creation, destructive or stepwise upgrades, schema checks and opening of the
   * SQLite file described by configuration.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(17) carries schema version 17. After the delegate, RoomOpenHelper receives the
    // identity hash that createAllTables also writes into room_master_table, and a second hash
    // string; the library compares the stored value with these when an existing file is opened. If
    // the first string and the value inserted at the end of createAllTables ever differ, a freshly
    // created file no longer matches its own expected identity.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      // Runs when the database file is first created. Every statement uses IF NOT EXISTS, so a
      // repeated run leaves existing tables and indices untouched. A table may be created before
      // the parent it references (CommonPeripheral comes before Receiver), because SQLite resolves
      // foreign-key targets only when rows are written, not when the table is defined.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A lookup table keyed by a required integer id with no AUTOINCREMENT. No foreign key
        // points into it or out of it, so deleting its rows never cascades anywhere else.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceType` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // Parent of Room.roomTypeId. Once foreign keys are on, deleting a row here also deletes
        // every Room row that carries that type id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomTypeList` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // The key commonId is AUTOINCREMENT and has no NOT NULL. Inserting a null key lets SQLite
        // assign the next value, and a value freed by a delete is never handed out again. Rows
        // cascade away with their Receiver row, and the Device, Groups and ZClusterPeripheral rows
        // that point at this table then cascade away in turn.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommonPeripheral` (`commonId` INTEGER PRIMARY KEY AUTOINCREMENT, `receiverId` TEXT, `xCoordinate` INTEGER, `yCoordinate` INTEGER, `zCoordinate` INTEGER, `name` TEXT, `parentGroupId` INTEGER, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child column of the Receiver foreign key, so that deleting a receiver can
        // find its dependent rows without scanning the whole table. onValidateSchema checks for
        // this index by its exact name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommonPeripheral_receiverId` ON `CommonPeripheral` (`receiverId`)");
        // Only roomTypeId is a foreign key here. receiverId is plain text with no declared link,
        // so the schema does not remove Room rows when a Receiver row goes. The key id carries NOT
        // NULL, and onValidateSchema mirrors that with notNull true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Room` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` INTEGER, `receiverId` TEXT, `roomName` TEXT, `roomTypeId` INTEGER, `roomMD5` TEXT, FOREIGN KEY(`roomTypeId`) REFERENCES `RoomTypeList`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index names follow the pattern index_<table>_<column>, and validation compares indices
        // by exact name. Renaming either the table or the column therefore means renaming the
        // index in both places.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Room_roomTypeId` ON `Room` (`roomTypeId`)");
        // The root of most cascades. The text id is required, and fifteen tables reference it with
        // ON DELETE CASCADE. Deleting one receiver row therefore removes all data scoped to it,
        // including grandchildren such as Action rows through Script, payload rows through
        // StatisticEvent, and attribute rows through CommonPeripheral and ZClusterPeripheral.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Receiver` (`id` TEXT NOT NULL, `model` TEXT, `homeName` TEXT, `ip` TEXT, `port` TEXT, `bssid` TEXT, `wifiName` TEXT, `softwareVersion` TEXT, `dreId` TEXT, `apiVersion` TEXT, `typeConnection` INTEGER, `currentConnection` INTEGER, PRIMARY KEY(`id`))");
        // receiverId is the primary key and the foreign key at once. Each receiver can therefore
        // have at most one WizardState row, and that row disappears when the receiver is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WizardState` (`receiverId` TEXT NOT NULL, `partition` INTEGER, `step` INTEGER, `activeClient` TEXT, `sessionId` TEXT, PRIMARY KEY(`receiverId`), FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // An index on the key column in addition to the primary-key constraint. The validation set
        // for WizardState lists this index, so it has to exist in the live file.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WizardState_receiverId` ON `WizardState` (`receiverId`)");
        // Unlike WizardState, this table is keyed by its own AUTOINCREMENT dbId. Nothing in the
        // schema limits a receiver to one dashboard row; any such limit has to come from the code
        // that writes here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardState` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `selectedTab` INTEGER, `listMode` INTEGER, `sortMode` INTEGER, `receiverId` TEXT, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DashboardState_receiverId` ON `DashboardState` (`receiverId`)");
        // The link to Receiver is spelled receiver_id here, not receiverId as in every other
        // receiver-scoped table. Hand-written queries, the foreign key and the index all have to
        // use this spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ServicesSMH` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `srls_id` INTEGER, `srls_state` INTEGER, `message` TEXT, `receiver_id` TEXT, FOREIGN KEY(`receiver_id`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ServicesSMH_receiver_id` ON `ServicesSMH` (`receiver_id`)");
        // Child of CommonPeripheral through commonPeripheralId, which references commonId.
        // dvtpNum, categoryId and dvsnNum are plain integers with no declared link to the lookup
        // tables, so the database does not check their values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `devId` INTEGER, `commonPeripheralId` INTEGER, `undev` INTEGER, `dvtpNum` INTEGER, `categoryId` INTEGER, `dvsnNum` INTEGER, FOREIGN KEY(`commonPeripheralId`) REFERENCES `CommonPeripheral`(`commonId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Device_commonPeripheralId` ON `Device` (`commonPeripheralId`)");
        // The table name is the plural Groups. Like Device, it cascades from CommonPeripheral
        // through commonPeripheralId. groupNum is TEXT, while the other identifying columns beside
        // it are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `groupId` INTEGER, `commonPeripheralId` INTEGER, `groupType` INTEGER, `groupSign` INTEGER, `roomId` INTEGER, `groupNum` TEXT, FOREIGN KEY(`commonPeripheralId`) REFERENCES `CommonPeripheral`(`commonId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Groups_commonPeripheralId` ON `Groups` (`commonPeripheralId`)");
        // DevSign and the next three tables (GroupType, GroupSign, Category) share one shape: a
        // required integer id as the key, a nullable name, and no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DevSign` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupType` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupSign` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // Unlike the other lookup tables, DeviceTypeSign has an AUTOINCREMENT key that may be
        // inserted as null. It carries three integer references (ctgrId, dvtpNum, dvsnId) that the
        // schema does not enforce.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceTypeSign` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ctgrId` INTEGER, `dvtpNum` INTEGER, `dvsnId` INTEGER)");
        // Same id and name shape as the other lookup tables. The zClusterId columns in
        // ZClusterPeripheral and AttributesPeripheral declare no foreign key to this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Zcluster` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // The middle of a three-level cascade: Receiver, then CommonPeripheral, then
        // ZClusterPeripheral, then AttributesPeripheral. Its key is clusterId, and that is what
        // AttributesPeripheral.zClusterId refers to, not the zClusterId column of this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ZClusterPeripheral` (`clusterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commonPeripheralId` INTEGER, `zClusterId` INTEGER, FOREIGN KEY(`commonPeripheralId`) REFERENCES `CommonPeripheral`(`commonId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ZClusterPeripheral_commonPeripheralId` ON `ZClusterPeripheral` (`commonPeripheralId`)");
        // Each attribute row has both a TEXT value column and an INTEGER value column, and both
        // are nullable. The schema does not require exactly one of them to be filled.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AttributesPeripheral` (`attrId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zClusterId` INTEGER, `attrKey` INTEGER, `strAttrValue` TEXT, `numAttrValue` INTEGER, FOREIGN KEY(`zClusterId`) REFERENCES `ZClusterPeripheral`(`clusterId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AttributesPeripheral_zClusterId` ON `AttributesPeripheral` (`zClusterId`)");
        // Keyed by the local dbId, with devId kept as a plain integer. Rows are scoped to a
        // receiver through the cascading foreign key on receiverId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Siren` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `devId` INTEGER, `strobeState` INTEGER, `soundLevel` INTEGER, `duration` INTEGER, `state` INTEGER, `receiverId` TEXT, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Siren_receiverId` ON `Siren` (`receiverId`)");
        // localConnection is the only non-key column in the schema declared NOT NULL, so every
        // insert must supply it. The table declares no foreign keys at all, so its rows stay when
        // the receiver or room they name is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomPhoto` (`roomPhotoId` INTEGER PRIMARY KEY AUTOINCREMENT, `tempId` TEXT, `photoPath` TEXT, `localConnection` INTEGER NOT NULL, `receiverId` TEXT, `roomId` INTEGER)");
        // The three power columns are REAL, so they read back as floating point. statDate is TEXT,
        // so sorting or comparing by it in SQL is character by character, not chronological.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EnergyStatistic` (`energyId` INTEGER PRIMARY KEY AUTOINCREMENT, `receiverId` TEXT, `devId` INTEGER, `statDate` TEXT, `argType` INTEGER, `powerDayMin` REAL, `powerDayMax` REAL, `powerNight` REAL, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_EnergyStatistic_receiverId` ON `EnergyStatistic` (`receiverId`)");
        // Keyed by a local id, with tariffId kept as a separate integer. dateBegin and dateEnd are
        // TEXT. dayMax, dayMin and night are INTEGER, unlike the REAL power figures in
        // EnergyStatistic.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tariffId` INTEGER, `receiverId` TEXT, `dateBegin` TEXT, `dateEnd` TEXT, `tariffType` INTEGER, `dayMax` INTEGER, `dayMin` INTEGER, `night` INTEGER, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Tariff_receiverId` ON `Tariff` (`receiverId`)");
        // Parent of Action, Scheduler and ConditionSensor, which point at dbId through their
        // scrtLocalId column. dbId is the local AUTOINCREMENT key and is separate from the id
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Script` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `tempId` INTEGER, `name` TEXT, `description` TEXT, `iconId` INTEGER, `activate` INTEGER, `favorite` INTEGER, `receiverId` TEXT, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Script_receiverId` ON `Script` (`receiverId`)");
        // With foreign keys on, a child row whose scrtLocalId names no existing Script.dbId is
        // rejected, so the parent script has to be inserted first to obtain its dbId. A null
        // scrtLocalId is accepted and not checked. devices, groups and params are TEXT, so any
        // list stored there has to be turned into text before the insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Action` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `mmtpId` INTEGER, `number` INTEGER, `oppyKey` INTEGER, `zclId` INTEGER, `scrtLocalId` INTEGER, `devices` TEXT, `groups` TEXT, `params` TEXT, FOREIGN KEY(`scrtLocalId`) REFERENCES `Script`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Action_scrtLocalId` ON `Action` (`scrtLocalId`)");
        // startTime, endTime and weekdays are TEXT and repeat is INTEGER. Rows are deleted
        // together with the Script they point at.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Scheduler` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `scrtLocalId` INTEGER, `repeat` INTEGER, `startTime` TEXT, `endTime` TEXT, `weekdays` TEXT, FOREIGN KEY(`scrtLocalId`) REFERENCES `Script`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Scheduler_scrtLocalId` ON `Scheduler` (`scrtLocalId`)");
        // Uses the same script link as Action and Scheduler. devId, zclId and attrKey are plain
        // integers without foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConditionSensor` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `devId` INTEGER, `scrtLocalId` INTEGER, `value` INTEGER, `type` INTEGER, `zclId` INTEGER, `attrKey` INTEGER, FOREIGN KEY(`scrtLocalId`) REFERENCES `Script`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ConditionSensor_scrtLocalId` ON `ConditionSensor` (`scrtLocalId`)");
        // Repeats Script's columns but has categoryId where Script has receiverId, and declares no
        // foreign key. Template rows are therefore not removed when a receiver is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScriptTemplate` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `tempId` INTEGER, `name` TEXT, `description` TEXT, `iconId` INTEGER, `activate` INTEGER, `favorite` INTEGER, `categoryId` INTEGER)");
        // Same columns as Action, but scrtLocalId here points at ScriptTemplate.dbId. The template
        // tree therefore cascades separately from the Script tree.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActionTemplate` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `mmtpId` INTEGER, `number` INTEGER, `oppyKey` INTEGER, `zclId` INTEGER, `scrtLocalId` INTEGER, `devices` TEXT, `groups` TEXT, `params` TEXT, FOREIGN KEY(`scrtLocalId`) REFERENCES `ScriptTemplate`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ActionTemplate_scrtLocalId` ON `ActionTemplate` (`scrtLocalId`)");
        // Template counterpart of Scheduler, deleted together with its ScriptTemplate row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SchedulerTemplate` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `scrtLocalId` INTEGER, `repeat` INTEGER, `startTime` TEXT, `endTime` TEXT, `weekdays` TEXT, FOREIGN KEY(`scrtLocalId`) REFERENCES `ScriptTemplate`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SchedulerTemplate_scrtLocalId` ON `SchedulerTemplate` (`scrtLocalId`)");
        // Template counterpart of ConditionSensor. Deleting a ScriptTemplate row removes its
        // actions, schedulers and condition sensors together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConditionSensorTemplate` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `devId` INTEGER, `scrtLocalId` INTEGER, `value` INTEGER, `type` INTEGER, `zclId` INTEGER, `attrKey` INTEGER, FOREIGN KEY(`scrtLocalId`) REFERENCES `ScriptTemplate`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ConditionSensorTemplate_scrtLocalId` ON `ConditionSensorTemplate` (`scrtLocalId`)");
        // keyId, devId, objectType, objectId and commandId are all plain integers. Only receiverId
        // is enforced, through the cascade to Receiver.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Keyfob` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `keyId` INTEGER, `devId` INTEGER, `objectType` INTEGER, `objectId` INTEGER, `commandId` INTEGER, `receiverId` TEXT, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Keyfob_receiverId` ON `Keyfob` (`receiverId`)");
        // number and code are TEXT, so values such as leading zeros or a leading plus sign are
        // stored exactly as given rather than converted to numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `number` TEXT, `code` TEXT, `status` INTEGER, `disconnect` INTEGER, `duration` INTEGER, `receiverId` TEXT, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Contact_receiverId` ON `Contact` (`receiverId`)");
        // token, hwId and name are TEXT, and stbDisconnect and duration are INTEGER. Rows are
        // scoped to a receiver and deleted with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MobileRegistration` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `token` TEXT, `hwId` TEXT, `name` TEXT, `stbDisconnect` INTEGER, `duration` INTEGER, `receiverId` TEXT, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MobileRegistration_receiverId` ON `MobileRegistration` (`receiverId`)");
        // The third parent using the action, scheduler and condition pattern. ModeAction,
        // ModeConditionSensor and ModeScheduler reuse the column name scrtLocalId, but in those
        // tables it points at Mode.dbId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Mode` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `type` INTEGER, `sign` INTEGER, `activate` INTEGER, `receiverId` TEXT, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Mode_receiverId` ON `Mode` (`receiverId`)");
        // Same columns as Action, with the cascade coming from Mode instead of Script.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ModeAction` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `mmtpId` INTEGER, `number` INTEGER, `oppyKey` INTEGER, `zclId` INTEGER, `scrtLocalId` INTEGER, `devices` TEXT, `groups` TEXT, `params` TEXT, FOREIGN KEY(`scrtLocalId`) REFERENCES `Mode`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ModeAction_scrtLocalId` ON `ModeAction` (`scrtLocalId`)");
        // ConditionSensor's columns plus an extra activate integer, deleted together with its Mode
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ModeConditionSensor` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `devId` INTEGER, `scrtLocalId` INTEGER, `value` INTEGER, `type` INTEGER, `zclId` INTEGER, `attrKey` INTEGER, `activate` INTEGER, FOREIGN KEY(`scrtLocalId`) REFERENCES `Mode`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ModeConditionSensor_scrtLocalId` ON `ModeConditionSensor` (`scrtLocalId`)");
        // Same shape as Scheduler, linked to Mode.dbId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ModeScheduler` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `scrtLocalId` INTEGER, `repeat` INTEGER, `startTime` TEXT, `endTime` TEXT, `weekdays` TEXT, FOREIGN KEY(`scrtLocalId`) REFERENCES `Mode`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ModeScheduler_scrtLocalId` ON `ModeScheduler` (`scrtLocalId`)");
        // status and progress are nullable integers. Rows go when their receiver is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceUpdate` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `status` INTEGER, `progress` INTEGER, `receiverId` TEXT, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DeviceUpdate_receiverId` ON `DeviceUpdate` (`receiverId`)");
        // Stores date, dateUTC and timezone_offset, all INTEGER. This table is the parent of
        // StatisticEventPayload, so a receiver delete cascades two levels down: first the events,
        // then their payloads.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticEvent` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `date` INTEGER, `objectType` INTEGER, `objectId` INTEGER, `dateUTC` INTEGER, `timezone_offset` INTEGER, `receiverId` TEXT, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StatisticEvent_receiverId` ON `StatisticEvent` (`receiverId`)");
        // Attribute and value pairs, both TEXT, tied to an event by eventDbId, which references
        // StatisticEvent.dbId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticEventPayload` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `eventDbId` INTEGER, `attribute` TEXT, `value` TEXT, FOREIGN KEY(`eventDbId`) REFERENCES `StatisticEvent`(`dbId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StatisticEventPayload_eventDbId` ON `StatisticEventPayload` (`eventDbId`)");
        // clearTime is an INTEGER and receiverId the only link. As with DashboardState, nothing in
        // the schema limits a receiver to one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticsInfo` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `clearTime` INTEGER, `receiverId` TEXT, FOREIGN KEY(`receiverId`) REFERENCES `Receiver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StatisticsInfo_receiverId` ON `StatisticsInfo` (`receiverId`)");
        // room_master_table stores the schema identity. It does not appear in dropAllTables,
        // clearAllTables or the invalidation tracker list, so clearing data leaves it intact.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps exactly one row, however many times this runs.
        // The hash string must equal the first string passed to RoomOpenHelper after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b95b67647b92e894b1e48b01a56b4706')");
      }

      // Called when the library falls back to a destructive migration. It drops all 41 entity
      // tables and then notifies each registered callback. room_master_table is not dropped here;
      // createAllTables overwrites its single row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped in create order, not dependency order, so parents such as Receiver
        // may go before their children. Every foreign key here is ON DELETE CASCADE, so no child
        // table holds a restricting reference that could block dropping a parent first.
        _db.execSQL("DROP TABLE IF EXISTS `DeviceType`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomTypeList`");
        _db.execSQL("DROP TABLE IF EXISTS `CommonPeripheral`");
        _db.execSQL("DROP TABLE IF EXISTS `Room`");
        _db.execSQL("DROP TABLE IF EXISTS `Receiver`");
        _db.execSQL("DROP TABLE IF EXISTS `WizardState`");
        _db.execSQL("DROP TABLE IF EXISTS `DashboardState`");
        _db.execSQL("DROP TABLE IF EXISTS `ServicesSMH`");
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        _db.execSQL("DROP TABLE IF EXISTS `Groups`");
        _db.execSQL("DROP TABLE IF EXISTS `DevSign`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupType`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupSign`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceTypeSign`");
        _db.execSQL("DROP TABLE IF EXISTS `Zcluster`");
        _db.execSQL("DROP TABLE IF EXISTS `ZClusterPeripheral`");
        _db.execSQL("DROP TABLE IF EXISTS `AttributesPeripheral`");
        _db.execSQL("DROP TABLE IF EXISTS `Siren`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomPhoto`");
        _db.execSQL("DROP TABLE IF EXISTS `EnergyStatistic`");
        _db.execSQL("DROP TABLE IF EXISTS `Tariff`");
        _db.execSQL("DROP TABLE IF EXISTS `Script`");
        _db.execSQL("DROP TABLE IF EXISTS `Action`");
        _db.execSQL("DROP TABLE IF EXISTS `Scheduler`");
        _db.execSQL("DROP TABLE IF EXISTS `ConditionSensor`");
        _db.execSQL("DROP TABLE IF EXISTS `ScriptTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `ActionTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `SchedulerTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `ConditionSensorTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `Keyfob`");
        _db.execSQL("DROP TABLE IF EXISTS `Contact`");
        _db.execSQL("DROP TABLE IF EXISTS `MobileRegistration`");
        _db.execSQL("DROP TABLE IF EXISTS `Mode`");
        _db.execSQL("DROP TABLE IF EXISTS `ModeAction`");
        _db.execSQL("DROP TABLE IF EXISTS `ModeConditionSensor`");
        _db.execSQL("DROP TABLE IF EXISTS `ModeScheduler`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceUpdate`");
        _db.execSQL("DROP TABLE IF EXISTS `StatisticEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `StatisticEventPayload`");
        _db.execSQL("DROP TABLE IF EXISTS `StatisticsInfo`");
        // mCallbacks is null-checked because the list may be absent. The loop uses an index and a
        // cached size instead of an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback runs after every drop above has completed, so it sees a database with
            // no entity tables.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables exist in a brand-new file and forwards the event to every registered
      // callback, in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, whether it was just created, upgraded, or already current.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares this connection for the invalidation tracker built in
        // createInvalidationTracker, so that writes to tracked tables can reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks receive a connection that already enforces foreign keys and is already
            // tracked.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration steps. It removes the library's FTS content-sync triggers if any
      // exist; none of the tables created in this class are FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of each table one by one, reads the live shape, and on the first
      // difference returns a failing result with an Expected/Found message. Only when all 41
      // tables match does it return success. It catches migrations that leave a column's type,
      // nullability or key position, a foreign key, or an index different from what
      // createAllTables would produce.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count. Column takes the name, the SQL type affinity,
        // notNull, the position in the primary key (0 when the column is not part of it), the
        // default value, and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsDeviceType = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceType.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets mean the live table must have none either,
        // otherwise the comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceType = new TableInfo("DeviceType", _columnsDeviceType, _foreignKeysDeviceType, _indicesDeviceType);
        final TableInfo _existingDeviceType = TableInfo.read(_db, "DeviceType");
        // The comparison covers the table name, every column's attributes, the foreign keys and
        // the indices.
        if (!_infoDeviceType.equals(_existingDeviceType)) {
          // The message names the table and its entity class and prints both shapes. Because the
          // method returns here, tables later in the list are not checked until this one matches.
          return new RoomOpenHelper.ValidationResult(false, "DeviceType(com.zenrorio.smarthome.device.list.entity.Directories.DeviceType).\n"
                  + " Expected:\n" + _infoDeviceType + "\n"
                  + " Found:\n" + _existingDeviceType);
        }
        // A two-column lookup with no links of its own. It is checked before Room, which
        // references it; the order here only decides which mismatch is reported first.
        final HashMap<String, TableInfo.Column> _columnsRoomTypeList = new HashMap<String, TableInfo.Column>(2);
        _columnsRoomTypeList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTypeList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomTypeList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomTypeList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomTypeList = new TableInfo("RoomTypeList", _columnsRoomTypeList, _foreignKeysRoomTypeList, _indicesRoomTypeList);
        final TableInfo _existingRoomTypeList = TableInfo.read(_db, "RoomTypeList");
        if (!_infoRoomTypeList.equals(_existingRoomTypeList)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomTypeList(com.zenrorio.smarthome.device.list.entity.Directories.RoomTypeList).\n"
                  + " Expected:\n" + _infoRoomTypeList + "\n"
                  + " Found:\n" + _existingRoomTypeList);
        }
        // commonId is expected with notNull false and primary-key position 1, matching DDL that
        // leaves NOT NULL off this AUTOINCREMENT key. Room, ZClusterPeripheral and
        // AttributesPeripheral declare NOT NULL on their keys and are checked with true instead.
        final HashMap<String, TableInfo.Column> _columnsCommonPeripheral = new HashMap<String, TableInfo.Column>(7);
        _columnsCommonPeripheral.put("commonId", new TableInfo.Column("commonId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPeripheral.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPeripheral.put("xCoordinate", new TableInfo.Column("xCoordinate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPeripheral.put("yCoordinate", new TableInfo.Column("yCoordinate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPeripheral.put("zCoordinate", new TableInfo.Column("zCoordinate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPeripheral.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPeripheral.put("parentGroupId", new TableInfo.Column("parentGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonPeripheral = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the onDelete action, the onUpdate action, the
        // local columns and the referenced columns. Here receiverId points at Receiver.id with
        // CASCADE on delete and NO ACTION on update, exactly as the DDL clause declares.
        _foreignKeysCommonPeripheral.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommonPeripheral = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, so many peripheral rows may share one receiverId.
        _indicesCommonPeripheral.add(new TableInfo.Index("index_CommonPeripheral_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoCommonPeripheral = new TableInfo("CommonPeripheral", _columnsCommonPeripheral, _foreignKeysCommonPeripheral, _indicesCommonPeripheral);
        final TableInfo _existingCommonPeripheral = TableInfo.read(_db, "CommonPeripheral");
        if (!_infoCommonPeripheral.equals(_existingCommonPeripheral)) {
          return new RoomOpenHelper.ValidationResult(false, "CommonPeripheral(com.zenrorio.smarthome.device.list.entity.CommonPeripheral).\n"
                  + " Expected:\n" + _infoCommonPeripheral + "\n"
                  + " Found:\n" + _existingCommonPeripheral);
        }
        // The key id is checked with notNull true because its DDL says NOT NULL. Dropping that
        // keyword from the create statement alone would make new files fail this check.
        final HashMap<String, TableInfo.Column> _columnsRoom = new HashMap<String, TableInfo.Column>(6);
        _columnsRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("roomName", new TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("roomTypeId", new TableInfo.Column("roomTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("roomMD5", new TableInfo.Column("roomMD5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoom = new HashSet<TableInfo.ForeignKey>(1);
        // The set holds one foreign key, on roomTypeId only. Linking receiverId as well would need
        // the same change both here and in the create statement.
        _foreignKeysRoom.add(new TableInfo.ForeignKey("RoomTypeList", "CASCADE", "NO ACTION",Arrays.asList("roomTypeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRoom = new HashSet<TableInfo.Index>(1);
        _indicesRoom.add(new TableInfo.Index("index_Room_roomTypeId", false, Arrays.asList("roomTypeId")));
        final TableInfo _infoRoom = new TableInfo("Room", _columnsRoom, _foreignKeysRoom, _indicesRoom);
        final TableInfo _existingRoom = TableInfo.read(_db, "Room");
        if (!_infoRoom.equals(_existingRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "Room(com.zenrorio.smarthome.room.entity.Room).\n"
                  + " Expected:\n" + _infoRoom + "\n"
                  + " Found:\n" + _existingRoom);
        }
        // Twelve columns, a text id as the required key, and no foreign keys or indices of its
        // own. Every column except the key is nullable; typeConnection and currentConnection are
        // the only integers.
        final HashMap<String, TableInfo.Column> _columnsReceiver = new HashMap<String, TableInfo.Column>(12);
        _columnsReceiver.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiver.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiver.put("homeName", new TableInfo.Column("homeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiver.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiver.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiver.put("bssid", new TableInfo.Column("bssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiver.put("wifiName", new TableInfo.Column("wifiName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiver.put("softwareVersion", new TableInfo.Column("softwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiver.put("dreId", new TableInfo.Column("dreId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiver.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiver.put("typeConnection", new TableInfo.Column("typeConnection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiver.put("currentConnection", new TableInfo.Column("currentConnection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiver = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceiver = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceiver = new TableInfo("Receiver", _columnsReceiver, _foreignKeysReceiver, _indicesReceiver);
        final TableInfo _existingReceiver = TableInfo.read(_db, "Receiver");
        if (!_infoReceiver.equals(_existingReceiver)) {
          return new RoomOpenHelper.ValidationResult(false, "Receiver(com.zenrorio.smarthome.controller.common.entity.Receiver).\n"
                  + " Expected:\n" + _infoReceiver + "\n"
                  + " Found:\n" + _existingReceiver);
        }
        // receiverId appears with notNull true and key position 1, and also in the foreign-key set
        // and the index set, because one column plays all three roles.
        final HashMap<String, TableInfo.Column> _columnsWizardState = new HashMap<String, TableInfo.Column>(5);
        _columnsWizardState.put("receiverId", new TableInfo.Column("receiverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWizardState.put("partition", new TableInfo.Column("partition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWizardState.put("step", new TableInfo.Column("step", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWizardState.put("activeClient", new TableInfo.Column("activeClient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWizardState.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWizardState = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWizardState.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWizardState = new HashSet<TableInfo.Index>(1);
        _indicesWizardState.add(new TableInfo.Index("index_WizardState_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoWizardState = new TableInfo("WizardState", _columnsWizardState, _foreignKeysWizardState, _indicesWizardState);
        final TableInfo _existingWizardState = TableInfo.read(_db, "WizardState");
        if (!_infoWizardState.equals(_existingWizardState)) {
          return new RoomOpenHelper.ValidationResult(false, "WizardState(com.zenrorio.smarthome.controller.common.entity.WizardStateEntity).\n"
                  + " Expected:\n" + _infoWizardState + "\n"
                  + " Found:\n" + _existingWizardState);
        }
        // dbId is a nullable key at position 1. selectedTab, listMode and sortMode are nullable
        // integers, and receiverId carries the cascade.
        final HashMap<String, TableInfo.Column> _columnsDashboardState = new HashMap<String, TableInfo.Column>(5);
        _columnsDashboardState.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardState.put("selectedTab", new TableInfo.Column("selectedTab", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardState.put("listMode", new TableInfo.Column("listMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardState.put("sortMode", new TableInfo.Column("sortMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardState.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardState = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDashboardState.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDashboardState = new HashSet<TableInfo.Index>(1);
        _indicesDashboardState.add(new TableInfo.Index("index_DashboardState_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoDashboardState = new TableInfo("DashboardState", _columnsDashboardState, _foreignKeysDashboardState, _indicesDashboardState);
        final TableInfo _existingDashboardState = TableInfo.read(_db, "DashboardState");
        if (!_infoDashboardState.equals(_existingDashboardState)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardState(com.zenrorio.smarthome.dashboard.entity.DashboardState).\n"
                  + " Expected:\n" + _infoDashboardState + "\n"
                  + " Found:\n" + _existingDashboardState);
        }
        // receiver_id is used in the column map, in the foreign key and in the index name.
        // Renaming the column in only one of these places breaks the match.
        final HashMap<String, TableInfo.Column> _columnsServicesSMH = new HashMap<String, TableInfo.Column>(5);
        _columnsServicesSMH.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesSMH.put("srls_id", new TableInfo.Column("srls_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesSMH.put("srls_state", new TableInfo.Column("srls_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesSMH.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesSMH.put("receiver_id", new TableInfo.Column("receiver_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServicesSMH = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysServicesSMH.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiver_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesServicesSMH = new HashSet<TableInfo.Index>(1);
        _indicesServicesSMH.add(new TableInfo.Index("index_ServicesSMH_receiver_id", false, Arrays.asList("receiver_id")));
        final TableInfo _infoServicesSMH = new TableInfo("ServicesSMH", _columnsServicesSMH, _foreignKeysServicesSMH, _indicesServicesSMH);
        final TableInfo _existingServicesSMH = TableInfo.read(_db, "ServicesSMH");
        if (!_infoServicesSMH.equals(_existingServicesSMH)) {
          return new RoomOpenHelper.ValidationResult(false, "ServicesSMH(com.zenrorio.smarthome.controller.service.entity.ServicesSMH).\n"
                  + " Expected:\n" + _infoServicesSMH + "\n"
                  + " Found:\n" + _existingServicesSMH);
        }
        // The foreign key references CommonPeripheral.commonId, not a column called id. The
        // referenced-column list must name commonId for the comparison to pass.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(7);
        _columnsDevice.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("devId", new TableInfo.Column("devId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("commonPeripheralId", new TableInfo.Column("commonPeripheralId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("undev", new TableInfo.Column("undev", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("dvtpNum", new TableInfo.Column("dvtpNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("dvsnNum", new TableInfo.Column("dvsnNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDevice.add(new TableInfo.ForeignKey("CommonPeripheral", "CASCADE", "NO ACTION",Arrays.asList("commonPeripheralId"), Arrays.asList("commonId")));
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(1);
        _indicesDevice.add(new TableInfo.Index("index_Device_commonPeripheralId", false, Arrays.asList("commonPeripheralId")));
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(com.zenrorio.smarthome.device.list.entity.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // Same link to CommonPeripheral as Device. groupNum is expected as TEXT while the other
        // six columns are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(7);
        _columnsGroups.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("commonPeripheralId", new TableInfo.Column("commonPeripheralId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("groupType", new TableInfo.Column("groupType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("groupSign", new TableInfo.Column("groupSign", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("groupNum", new TableInfo.Column("groupNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGroups.add(new TableInfo.ForeignKey("CommonPeripheral", "CASCADE", "NO ACTION",Arrays.asList("commonPeripheralId"), Arrays.asList("commonId")));
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(1);
        _indicesGroups.add(new TableInfo.Index("index_Groups_commonPeripheralId", false, Arrays.asList("commonPeripheralId")));
        final TableInfo _infoGroups = new TableInfo("Groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(_db, "Groups");
        if (!_infoGroups.equals(_existingGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "Groups(com.zenrorio.smarthome.device.list.entity.Groups).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        // DevSign, GroupType, GroupSign and Category are each checked with a required integer key
        // and a nullable name, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsDevSign = new HashMap<String, TableInfo.Column>(2);
        _columnsDevSign.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevSign.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevSign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevSign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevSign = new TableInfo("DevSign", _columnsDevSign, _foreignKeysDevSign, _indicesDevSign);
        final TableInfo _existingDevSign = TableInfo.read(_db, "DevSign");
        if (!_infoDevSign.equals(_existingDevSign)) {
          return new RoomOpenHelper.ValidationResult(false, "DevSign(com.zenrorio.smarthome.device.list.entity.Directories.DevSign).\n"
                  + " Expected:\n" + _infoDevSign + "\n"
                  + " Found:\n" + _existingDevSign);
        }
        // Same two-column check, for GroupType.
        final HashMap<String, TableInfo.Column> _columnsGroupType = new HashMap<String, TableInfo.Column>(2);
        _columnsGroupType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupType = new TableInfo("GroupType", _columnsGroupType, _foreignKeysGroupType, _indicesGroupType);
        final TableInfo _existingGroupType = TableInfo.read(_db, "GroupType");
        if (!_infoGroupType.equals(_existingGroupType)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupType(com.zenrorio.smarthome.device.list.entity.Directories.GroupType).\n"
                  + " Expected:\n" + _infoGroupType + "\n"
                  + " Found:\n" + _existingGroupType);
        }
        // Same two-column check, for GroupSign.
        final HashMap<String, TableInfo.Column> _columnsGroupSign = new HashMap<String, TableInfo.Column>(2);
        _columnsGroupSign.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupSign.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupSign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupSign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupSign = new TableInfo("GroupSign", _columnsGroupSign, _foreignKeysGroupSign, _indicesGroupSign);
        final TableInfo _existingGroupSign = TableInfo.read(_db, "GroupSign");
        if (!_infoGroupSign.equals(_existingGroupSign)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupSign(com.zenrorio.smarthome.device.list.entity.Directories.GroupSign).\n"
                  + " Expected:\n" + _infoGroupSign + "\n"
                  + " Found:\n" + _existingGroupSign);
        }
        // Same two-column check, for Category.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.zenrorio.smarthome.device.list.entity.Directories.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // The key id is expected with notNull false because its AUTOINCREMENT definition omits NOT
        // NULL, unlike the required ids of the other lookup tables.
        final HashMap<String, TableInfo.Column> _columnsDeviceTypeSign = new HashMap<String, TableInfo.Column>(4);
        _columnsDeviceTypeSign.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTypeSign.put("ctgrId", new TableInfo.Column("ctgrId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTypeSign.put("dvtpNum", new TableInfo.Column("dvtpNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTypeSign.put("dvsnId", new TableInfo.Column("dvsnId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceTypeSign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceTypeSign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceTypeSign = new TableInfo("DeviceTypeSign", _columnsDeviceTypeSign, _foreignKeysDeviceTypeSign, _indicesDeviceTypeSign);
        final TableInfo _existingDeviceTypeSign = TableInfo.read(_db, "DeviceTypeSign");
        if (!_infoDeviceTypeSign.equals(_existingDeviceTypeSign)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceTypeSign(com.zenrorio.smarthome.device.list.entity.Directories.DeviceTypeSign).\n"
                  + " Expected:\n" + _infoDeviceTypeSign + "\n"
                  + " Found:\n" + _existingDeviceTypeSign);
        }
        // The same required-id and nullable-name shape as DevSign, with no links.
        final HashMap<String, TableInfo.Column> _columnsZcluster = new HashMap<String, TableInfo.Column>(2);
        _columnsZcluster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZcluster.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZcluster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZcluster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZcluster = new TableInfo("Zcluster", _columnsZcluster, _foreignKeysZcluster, _indicesZcluster);
        final TableInfo _existingZcluster = TableInfo.read(_db, "Zcluster");
        if (!_infoZcluster.equals(_existingZcluster)) {
          return new RoomOpenHelper.ValidationResult(false, "Zcluster(com.zenrorio.smarthome.device.list.entity.Directories.Zcluster).\n"
                  + " Expected:\n" + _infoZcluster + "\n"
                  + " Found:\n" + _existingZcluster);
        }
        // clusterId is expected as a required key at position 1, and the one foreign key goes
        // through commonPeripheralId to CommonPeripheral.commonId.
        final HashMap<String, TableInfo.Column> _columnsZClusterPeripheral = new HashMap<String, TableInfo.Column>(3);
        _columnsZClusterPeripheral.put("clusterId", new TableInfo.Column("clusterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZClusterPeripheral.put("commonPeripheralId", new TableInfo.Column("commonPeripheralId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZClusterPeripheral.put("zClusterId", new TableInfo.Column("zClusterId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZClusterPeripheral = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysZClusterPeripheral.add(new TableInfo.ForeignKey("CommonPeripheral", "CASCADE", "NO ACTION",Arrays.asList("commonPeripheralId"), Arrays.asList("commonId")));
        final HashSet<TableInfo.Index> _indicesZClusterPeripheral = new HashSet<TableInfo.Index>(1);
        _indicesZClusterPeripheral.add(new TableInfo.Index("index_ZClusterPeripheral_commonPeripheralId", false, Arrays.asList("commonPeripheralId")));
        final TableInfo _infoZClusterPeripheral = new TableInfo("ZClusterPeripheral", _columnsZClusterPeripheral, _foreignKeysZClusterPeripheral, _indicesZClusterPeripheral);
        final TableInfo _existingZClusterPeripheral = TableInfo.read(_db, "ZClusterPeripheral");
        if (!_infoZClusterPeripheral.equals(_existingZClusterPeripheral)) {
          return new RoomOpenHelper.ValidationResult(false, "ZClusterPeripheral(com.zenrorio.smarthome.device.list.entity.ZClusterPeripheral).\n"
                  + " Expected:\n" + _infoZClusterPeripheral + "\n"
                  + " Found:\n" + _existingZClusterPeripheral);
        }
        // The foreign key is expected as zClusterId pointing at ZClusterPeripheral.clusterId.
        // Naming ZClusterPeripheral's own zClusterId column as the target would not match.
        final HashMap<String, TableInfo.Column> _columnsAttributesPeripheral = new HashMap<String, TableInfo.Column>(5);
        _columnsAttributesPeripheral.put("attrId", new TableInfo.Column("attrId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributesPeripheral.put("zClusterId", new TableInfo.Column("zClusterId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributesPeripheral.put("attrKey", new TableInfo.Column("attrKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributesPeripheral.put("strAttrValue", new TableInfo.Column("strAttrValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributesPeripheral.put("numAttrValue", new TableInfo.Column("numAttrValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttributesPeripheral = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAttributesPeripheral.add(new TableInfo.ForeignKey("ZClusterPeripheral", "CASCADE", "NO ACTION",Arrays.asList("zClusterId"), Arrays.asList("clusterId")));
        final HashSet<TableInfo.Index> _indicesAttributesPeripheral = new HashSet<TableInfo.Index>(1);
        _indicesAttributesPeripheral.add(new TableInfo.Index("index_AttributesPeripheral_zClusterId", false, Arrays.asList("zClusterId")));
        final TableInfo _infoAttributesPeripheral = new TableInfo("AttributesPeripheral", _columnsAttributesPeripheral, _foreignKeysAttributesPeripheral, _indicesAttributesPeripheral);
        final TableInfo _existingAttributesPeripheral = TableInfo.read(_db, "AttributesPeripheral");
        if (!_infoAttributesPeripheral.equals(_existingAttributesPeripheral)) {
          return new RoomOpenHelper.ValidationResult(false, "AttributesPeripheral(com.zenrorio.smarthome.device.list.entity.AttributesPeripheral).\n"
                  + " Expected:\n" + _infoAttributesPeripheral + "\n"
                  + " Found:\n" + _existingAttributesPeripheral);
        }
        // Seven columns; only dbId is a key, and receiverId carries the cascade and the index.
        final HashMap<String, TableInfo.Column> _columnsSiren = new HashMap<String, TableInfo.Column>(7);
        _columnsSiren.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiren.put("devId", new TableInfo.Column("devId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiren.put("strobeState", new TableInfo.Column("strobeState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiren.put("soundLevel", new TableInfo.Column("soundLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiren.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiren.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiren.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSiren = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSiren.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSiren = new HashSet<TableInfo.Index>(1);
        _indicesSiren.add(new TableInfo.Index("index_Siren_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoSiren = new TableInfo("Siren", _columnsSiren, _foreignKeysSiren, _indicesSiren);
        final TableInfo _existingSiren = TableInfo.read(_db, "Siren");
        if (!_infoSiren.equals(_existingSiren)) {
          return new RoomOpenHelper.ValidationResult(false, "Siren(com.zenrorio.smarthome.device.control.siren.entity.Siren).\n"
                  + " Expected:\n" + _infoSiren + "\n"
                  + " Found:\n" + _existingSiren);
        }
        // localConnection is the only column checked with notNull true at key position 0. The
        // empty foreign-key and index sets mean the live table must stay unlinked and unindexed.
        final HashMap<String, TableInfo.Column> _columnsRoomPhoto = new HashMap<String, TableInfo.Column>(6);
        _columnsRoomPhoto.put("roomPhotoId", new TableInfo.Column("roomPhotoId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPhoto.put("tempId", new TableInfo.Column("tempId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPhoto.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPhoto.put("localConnection", new TableInfo.Column("localConnection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPhoto.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomPhoto.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomPhoto = new TableInfo("RoomPhoto", _columnsRoomPhoto, _foreignKeysRoomPhoto, _indicesRoomPhoto);
        final TableInfo _existingRoomPhoto = TableInfo.read(_db, "RoomPhoto");
        if (!_infoRoomPhoto.equals(_existingRoomPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomPhoto(com.zenrorio.smarthome.room.entity.RoomPhoto).\n"
                  + " Expected:\n" + _infoRoomPhoto + "\n"
                  + " Found:\n" + _existingRoomPhoto);
        }
        // The three power columns are expected with REAL affinity. A migration that recreated them
        // as INTEGER would fail here even though SQLite would accept the data.
        final HashMap<String, TableInfo.Column> _columnsEnergyStatistic = new HashMap<String, TableInfo.Column>(8);
        _columnsEnergyStatistic.put("energyId", new TableInfo.Column("energyId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnergyStatistic.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnergyStatistic.put("devId", new TableInfo.Column("devId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnergyStatistic.put("statDate", new TableInfo.Column("statDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnergyStatistic.put("argType", new TableInfo.Column("argType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnergyStatistic.put("powerDayMin", new TableInfo.Column("powerDayMin", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnergyStatistic.put("powerDayMax", new TableInfo.Column("powerDayMax", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnergyStatistic.put("powerNight", new TableInfo.Column("powerNight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnergyStatistic = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEnergyStatistic.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEnergyStatistic = new HashSet<TableInfo.Index>(1);
        _indicesEnergyStatistic.add(new TableInfo.Index("index_EnergyStatistic_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoEnergyStatistic = new TableInfo("EnergyStatistic", _columnsEnergyStatistic, _foreignKeysEnergyStatistic, _indicesEnergyStatistic);
        final TableInfo _existingEnergyStatistic = TableInfo.read(_db, "EnergyStatistic");
        if (!_infoEnergyStatistic.equals(_existingEnergyStatistic)) {
          return new RoomOpenHelper.ValidationResult(false, "EnergyStatistic(com.zenrorio.smarthome.statistic.spendings.entity.EnergyStatistic).\n"
                  + " Expected:\n" + _infoEnergyStatistic + "\n"
                  + " Found:\n" + _existingEnergyStatistic);
        }
        // Nine columns; dayMax, dayMin and night are expected as INTEGER, and dateBegin and
        // dateEnd as TEXT.
        final HashMap<String, TableInfo.Column> _columnsTariff = new HashMap<String, TableInfo.Column>(9);
        _columnsTariff.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("tariffId", new TableInfo.Column("tariffId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("dateBegin", new TableInfo.Column("dateBegin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("dateEnd", new TableInfo.Column("dateEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("tariffType", new TableInfo.Column("tariffType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("dayMax", new TableInfo.Column("dayMax", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("dayMin", new TableInfo.Column("dayMin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("night", new TableInfo.Column("night", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTariff = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTariff.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTariff = new HashSet<TableInfo.Index>(1);
        _indicesTariff.add(new TableInfo.Index("index_Tariff_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoTariff = new TableInfo("Tariff", _columnsTariff, _foreignKeysTariff, _indicesTariff);
        final TableInfo _existingTariff = TableInfo.read(_db, "Tariff");
        if (!_infoTariff.equals(_existingTariff)) {
          return new RoomOpenHelper.ValidationResult(false, "Tariff(com.zenrorio.smarthome.statistic.spendings.entity.Tariff).\n"
                  + " Expected:\n" + _infoTariff + "\n"
                  + " Found:\n" + _existingTariff);
        }
        // The parent of the three script child tables. Its own link goes only to Receiver.
        final HashMap<String, TableInfo.Column> _columnsScript = new HashMap<String, TableInfo.Column>(9);
        _columnsScript.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScript.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScript.put("tempId", new TableInfo.Column("tempId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScript.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScript.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScript.put("iconId", new TableInfo.Column("iconId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScript.put("activate", new TableInfo.Column("activate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScript.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScript.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScript = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScript.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScript = new HashSet<TableInfo.Index>(1);
        _indicesScript.add(new TableInfo.Index("index_Script_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoScript = new TableInfo("Script", _columnsScript, _foreignKeysScript, _indicesScript);
        final TableInfo _existingScript = TableInfo.read(_db, "Script");
        if (!_infoScript.equals(_existingScript)) {
          return new RoomOpenHelper.ValidationResult(false, "Script(com.zenrorio.smarthome.scripts.entity.Script).\n"
                  + " Expected:\n" + _infoScript + "\n"
                  + " Found:\n" + _existingScript);
        }
        // Ten columns. The foreign key is expected from scrtLocalId to Script.dbId, not to
        // Script.id.
        final HashMap<String, TableInfo.Column> _columnsAction = new HashMap<String, TableInfo.Column>(10);
        _columnsAction.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAction.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAction.put("mmtpId", new TableInfo.Column("mmtpId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAction.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAction.put("oppyKey", new TableInfo.Column("oppyKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAction.put("zclId", new TableInfo.Column("zclId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAction.put("scrtLocalId", new TableInfo.Column("scrtLocalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAction.put("devices", new TableInfo.Column("devices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAction.put("groups", new TableInfo.Column("groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAction.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAction = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAction.add(new TableInfo.ForeignKey("Script", "CASCADE", "NO ACTION",Arrays.asList("scrtLocalId"), Arrays.asList("dbId")));
        final HashSet<TableInfo.Index> _indicesAction = new HashSet<TableInfo.Index>(1);
        _indicesAction.add(new TableInfo.Index("index_Action_scrtLocalId", false, Arrays.asList("scrtLocalId")));
        final TableInfo _infoAction = new TableInfo("Action", _columnsAction, _foreignKeysAction, _indicesAction);
        final TableInfo _existingAction = TableInfo.read(_db, "Action");
        if (!_infoAction.equals(_existingAction)) {
          return new RoomOpenHelper.ValidationResult(false, "Action(com.zenrorio.smarthome.scripts.entity.Action).\n"
                  + " Expected:\n" + _infoAction + "\n"
                  + " Found:\n" + _existingAction);
        }
        // Seven columns, linked to Script.dbId like Action.
        final HashMap<String, TableInfo.Column> _columnsScheduler = new HashMap<String, TableInfo.Column>(7);
        _columnsScheduler.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduler.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduler.put("scrtLocalId", new TableInfo.Column("scrtLocalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduler.put("repeat", new TableInfo.Column("repeat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduler.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduler.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduler.put("weekdays", new TableInfo.Column("weekdays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduler = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScheduler.add(new TableInfo.ForeignKey("Script", "CASCADE", "NO ACTION",Arrays.asList("scrtLocalId"), Arrays.asList("dbId")));
        final HashSet<TableInfo.Index> _indicesScheduler = new HashSet<TableInfo.Index>(1);
        _indicesScheduler.add(new TableInfo.Index("index_Scheduler_scrtLocalId", false, Arrays.asList("scrtLocalId")));
        final TableInfo _infoScheduler = new TableInfo("Scheduler", _columnsScheduler, _foreignKeysScheduler, _indicesScheduler);
        final TableInfo _existingScheduler = TableInfo.read(_db, "Scheduler");
        if (!_infoScheduler.equals(_existingScheduler)) {
          return new RoomOpenHelper.ValidationResult(false, "Scheduler(com.zenrorio.smarthome.scripts.entity.Scheduler).\n"
                  + " Expected:\n" + _infoScheduler + "\n"
                  + " Found:\n" + _existingScheduler);
        }
        // Eight columns, with the same Script.dbId link and an index on scrtLocalId.
        final HashMap<String, TableInfo.Column> _columnsConditionSensor = new HashMap<String, TableInfo.Column>(8);
        _columnsConditionSensor.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensor.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensor.put("devId", new TableInfo.Column("devId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensor.put("scrtLocalId", new TableInfo.Column("scrtLocalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensor.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensor.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensor.put("zclId", new TableInfo.Column("zclId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensor.put("attrKey", new TableInfo.Column("attrKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConditionSensor = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysConditionSensor.add(new TableInfo.ForeignKey("Script", "CASCADE", "NO ACTION",Arrays.asList("scrtLocalId"), Arrays.asList("dbId")));
        final HashSet<TableInfo.Index> _indicesConditionSensor = new HashSet<TableInfo.Index>(1);
        _indicesConditionSensor.add(new TableInfo.Index("index_ConditionSensor_scrtLocalId", false, Arrays.asList("scrtLocalId")));
        final TableInfo _infoConditionSensor = new TableInfo("ConditionSensor", _columnsConditionSensor, _foreignKeysConditionSensor, _indicesConditionSensor);
        final TableInfo _existingConditionSensor = TableInfo.read(_db, "ConditionSensor");
        if (!_infoConditionSensor.equals(_existingConditionSensor)) {
          return new RoomOpenHelper.ValidationResult(false, "ConditionSensor(com.zenrorio.smarthome.scripts.entity.ConditionSensor).\n"
                  + " Expected:\n" + _infoConditionSensor + "\n"
                  + " Found:\n" + _existingConditionSensor);
        }
        // Nine columns, with categoryId where Script has receiverId, and no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsScriptTemplate = new HashMap<String, TableInfo.Column>(9);
        _columnsScriptTemplate.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptTemplate.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptTemplate.put("tempId", new TableInfo.Column("tempId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptTemplate.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptTemplate.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptTemplate.put("iconId", new TableInfo.Column("iconId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptTemplate.put("activate", new TableInfo.Column("activate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptTemplate.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptTemplate.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScriptTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScriptTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScriptTemplate = new TableInfo("ScriptTemplate", _columnsScriptTemplate, _foreignKeysScriptTemplate, _indicesScriptTemplate);
        final TableInfo _existingScriptTemplate = TableInfo.read(_db, "ScriptTemplate");
        if (!_infoScriptTemplate.equals(_existingScriptTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "ScriptTemplate(com.zenrorio.smarthome.scripts.entity.ScriptTemplEntity).\n"
                  + " Expected:\n" + _infoScriptTemplate + "\n"
                  + " Found:\n" + _existingScriptTemplate);
        }
        // The same ten columns as Action, but the foreign key must target ScriptTemplate, not
        // Script.
        final HashMap<String, TableInfo.Column> _columnsActionTemplate = new HashMap<String, TableInfo.Column>(10);
        _columnsActionTemplate.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionTemplate.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionTemplate.put("mmtpId", new TableInfo.Column("mmtpId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionTemplate.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionTemplate.put("oppyKey", new TableInfo.Column("oppyKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionTemplate.put("zclId", new TableInfo.Column("zclId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionTemplate.put("scrtLocalId", new TableInfo.Column("scrtLocalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionTemplate.put("devices", new TableInfo.Column("devices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionTemplate.put("groups", new TableInfo.Column("groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionTemplate.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionTemplate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysActionTemplate.add(new TableInfo.ForeignKey("ScriptTemplate", "CASCADE", "NO ACTION",Arrays.asList("scrtLocalId"), Arrays.asList("dbId")));
        final HashSet<TableInfo.Index> _indicesActionTemplate = new HashSet<TableInfo.Index>(1);
        _indicesActionTemplate.add(new TableInfo.Index("index_ActionTemplate_scrtLocalId", false, Arrays.asList("scrtLocalId")));
        final TableInfo _infoActionTemplate = new TableInfo("ActionTemplate", _columnsActionTemplate, _foreignKeysActionTemplate, _indicesActionTemplate);
        final TableInfo _existingActionTemplate = TableInfo.read(_db, "ActionTemplate");
        if (!_infoActionTemplate.equals(_existingActionTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "ActionTemplate(com.zenrorio.smarthome.scripts.entity.ActionTemplEntity).\n"
                  + " Expected:\n" + _infoActionTemplate + "\n"
                  + " Found:\n" + _existingActionTemplate);
        }
        // The same columns as Scheduler, with the foreign key on ScriptTemplate.dbId.
        final HashMap<String, TableInfo.Column> _columnsSchedulerTemplate = new HashMap<String, TableInfo.Column>(7);
        _columnsSchedulerTemplate.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerTemplate.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerTemplate.put("scrtLocalId", new TableInfo.Column("scrtLocalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerTemplate.put("repeat", new TableInfo.Column("repeat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerTemplate.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerTemplate.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerTemplate.put("weekdays", new TableInfo.Column("weekdays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedulerTemplate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSchedulerTemplate.add(new TableInfo.ForeignKey("ScriptTemplate", "CASCADE", "NO ACTION",Arrays.asList("scrtLocalId"), Arrays.asList("dbId")));
        final HashSet<TableInfo.Index> _indicesSchedulerTemplate = new HashSet<TableInfo.Index>(1);
        _indicesSchedulerTemplate.add(new TableInfo.Index("index_SchedulerTemplate_scrtLocalId", false, Arrays.asList("scrtLocalId")));
        final TableInfo _infoSchedulerTemplate = new TableInfo("SchedulerTemplate", _columnsSchedulerTemplate, _foreignKeysSchedulerTemplate, _indicesSchedulerTemplate);
        final TableInfo _existingSchedulerTemplate = TableInfo.read(_db, "SchedulerTemplate");
        if (!_infoSchedulerTemplate.equals(_existingSchedulerTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "SchedulerTemplate(com.zenrorio.smarthome.scripts.entity.SchedulerTemplEntity).\n"
                  + " Expected:\n" + _infoSchedulerTemplate + "\n"
                  + " Found:\n" + _existingSchedulerTemplate);
        }
        // The same columns as ConditionSensor, with the foreign key on ScriptTemplate.dbId.
        final HashMap<String, TableInfo.Column> _columnsConditionSensorTemplate = new HashMap<String, TableInfo.Column>(8);
        _columnsConditionSensorTemplate.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensorTemplate.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensorTemplate.put("devId", new TableInfo.Column("devId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensorTemplate.put("scrtLocalId", new TableInfo.Column("scrtLocalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensorTemplate.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensorTemplate.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensorTemplate.put("zclId", new TableInfo.Column("zclId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionSensorTemplate.put("attrKey", new TableInfo.Column("attrKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConditionSensorTemplate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysConditionSensorTemplate.add(new TableInfo.ForeignKey("ScriptTemplate", "CASCADE", "NO ACTION",Arrays.asList("scrtLocalId"), Arrays.asList("dbId")));
        final HashSet<TableInfo.Index> _indicesConditionSensorTemplate = new HashSet<TableInfo.Index>(1);
        _indicesConditionSensorTemplate.add(new TableInfo.Index("index_ConditionSensorTemplate_scrtLocalId", false, Arrays.asList("scrtLocalId")));
        final TableInfo _infoConditionSensorTemplate = new TableInfo("ConditionSensorTemplate", _columnsConditionSensorTemplate, _foreignKeysConditionSensorTemplate, _indicesConditionSensorTemplate);
        final TableInfo _existingConditionSensorTemplate = TableInfo.read(_db, "ConditionSensorTemplate");
        if (!_infoConditionSensorTemplate.equals(_existingConditionSensorTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "ConditionSensorTemplate(com.zenrorio.smarthome.scripts.entity.CondSensorTemplEntity).\n"
                  + " Expected:\n" + _infoConditionSensorTemplate + "\n"
                  + " Found:\n" + _existingConditionSensorTemplate);
        }
        // Eight columns, all integers except receiverId, which carries the cascade and the index.
        final HashMap<String, TableInfo.Column> _columnsKeyfob = new HashMap<String, TableInfo.Column>(8);
        _columnsKeyfob.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyfob.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyfob.put("keyId", new TableInfo.Column("keyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyfob.put("devId", new TableInfo.Column("devId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyfob.put("objectType", new TableInfo.Column("objectType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyfob.put("objectId", new TableInfo.Column("objectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyfob.put("commandId", new TableInfo.Column("commandId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyfob.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyfob = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysKeyfob.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKeyfob = new HashSet<TableInfo.Index>(1);
        _indicesKeyfob.add(new TableInfo.Index("index_Keyfob_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoKeyfob = new TableInfo("Keyfob", _columnsKeyfob, _foreignKeysKeyfob, _indicesKeyfob);
        final TableInfo _existingKeyfob = TableInfo.read(_db, "Keyfob");
        if (!_infoKeyfob.equals(_existingKeyfob)) {
          return new RoomOpenHelper.ValidationResult(false, "Keyfob(com.zenrorio.smarthome.device.control.keyfob.entity.Keyfob).\n"
                  + " Expected:\n" + _infoKeyfob + "\n"
                  + " Found:\n" + _existingKeyfob);
        }
        // Nine columns. name, number and code are expected as TEXT, and status, disconnect and
        // duration as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(9);
        _columnsContact.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("disconnect", new TableInfo.Column("disconnect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContact.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(1);
        _indicesContact.add(new TableInfo.Index("index_Contact_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(_db, "Contact");
        if (!_infoContact.equals(_existingContact)) {
          return new RoomOpenHelper.ValidationResult(false, "Contact(com.zenrorio.smarthome.settings.notify.sms.entity.Contact).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        // Eight columns. token, hwId and name are TEXT, and stbDisconnect and duration are
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsMobileRegistration = new HashMap<String, TableInfo.Column>(8);
        _columnsMobileRegistration.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileRegistration.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileRegistration.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileRegistration.put("hwId", new TableInfo.Column("hwId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileRegistration.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileRegistration.put("stbDisconnect", new TableInfo.Column("stbDisconnect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileRegistration.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileRegistration.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobileRegistration = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMobileRegistration.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMobileRegistration = new HashSet<TableInfo.Index>(1);
        _indicesMobileRegistration.add(new TableInfo.Index("index_MobileRegistration_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoMobileRegistration = new TableInfo("MobileRegistration", _columnsMobileRegistration, _foreignKeysMobileRegistration, _indicesMobileRegistration);
        final TableInfo _existingMobileRegistration = TableInfo.read(_db, "MobileRegistration");
        if (!_infoMobileRegistration.equals(_existingMobileRegistration)) {
          return new RoomOpenHelper.ValidationResult(false, "MobileRegistration(com.zenrorio.smarthome.settings.notify.push.entity.MobileRegistrationEntity).\n"
                  + " Expected:\n" + _infoMobileRegistration + "\n"
                  + " Found:\n" + _existingMobileRegistration);
        }
        // Seven columns linked to Receiver. This table is the parent referenced by the next three
        // checks.
        final HashMap<String, TableInfo.Column> _columnsMode = new HashMap<String, TableInfo.Column>(7);
        _columnsMode.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMode.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMode.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMode.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMode.put("sign", new TableInfo.Column("sign", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMode.put("activate", new TableInfo.Column("activate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMode.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMode = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMode.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMode = new HashSet<TableInfo.Index>(1);
        _indicesMode.add(new TableInfo.Index("index_Mode_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoMode = new TableInfo("Mode", _columnsMode, _foreignKeysMode, _indicesMode);
        final TableInfo _existingMode = TableInfo.read(_db, "Mode");
        if (!_infoMode.equals(_existingMode)) {
          return new RoomOpenHelper.ValidationResult(false, "Mode(com.zenrorio.smarthome.modes.entity.Mode).\n"
                  + " Expected:\n" + _infoMode + "\n"
                  + " Found:\n" + _existingMode);
        }
        // The same ten columns as Action, but scrtLocalId must reference Mode.dbId.
        final HashMap<String, TableInfo.Column> _columnsModeAction = new HashMap<String, TableInfo.Column>(10);
        _columnsModeAction.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeAction.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeAction.put("mmtpId", new TableInfo.Column("mmtpId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeAction.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeAction.put("oppyKey", new TableInfo.Column("oppyKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeAction.put("zclId", new TableInfo.Column("zclId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeAction.put("scrtLocalId", new TableInfo.Column("scrtLocalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeAction.put("devices", new TableInfo.Column("devices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeAction.put("groups", new TableInfo.Column("groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeAction.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModeAction = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysModeAction.add(new TableInfo.ForeignKey("Mode", "CASCADE", "NO ACTION",Arrays.asList("scrtLocalId"), Arrays.asList("dbId")));
        final HashSet<TableInfo.Index> _indicesModeAction = new HashSet<TableInfo.Index>(1);
        _indicesModeAction.add(new TableInfo.Index("index_ModeAction_scrtLocalId", false, Arrays.asList("scrtLocalId")));
        final TableInfo _infoModeAction = new TableInfo("ModeAction", _columnsModeAction, _foreignKeysModeAction, _indicesModeAction);
        final TableInfo _existingModeAction = TableInfo.read(_db, "ModeAction");
        if (!_infoModeAction.equals(_existingModeAction)) {
          return new RoomOpenHelper.ValidationResult(false, "ModeAction(com.zenrorio.smarthome.modes.entity.ModeAction).\n"
                  + " Expected:\n" + _infoModeAction + "\n"
                  + " Found:\n" + _existingModeAction);
        }
        // Nine columns: the eight of ConditionSensor plus activate, which a migration must add for
        // this check to pass.
        final HashMap<String, TableInfo.Column> _columnsModeConditionSensor = new HashMap<String, TableInfo.Column>(9);
        _columnsModeConditionSensor.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeConditionSensor.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeConditionSensor.put("devId", new TableInfo.Column("devId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeConditionSensor.put("scrtLocalId", new TableInfo.Column("scrtLocalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeConditionSensor.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeConditionSensor.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeConditionSensor.put("zclId", new TableInfo.Column("zclId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeConditionSensor.put("attrKey", new TableInfo.Column("attrKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeConditionSensor.put("activate", new TableInfo.Column("activate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModeConditionSensor = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysModeConditionSensor.add(new TableInfo.ForeignKey("Mode", "CASCADE", "NO ACTION",Arrays.asList("scrtLocalId"), Arrays.asList("dbId")));
        final HashSet<TableInfo.Index> _indicesModeConditionSensor = new HashSet<TableInfo.Index>(1);
        _indicesModeConditionSensor.add(new TableInfo.Index("index_ModeConditionSensor_scrtLocalId", false, Arrays.asList("scrtLocalId")));
        final TableInfo _infoModeConditionSensor = new TableInfo("ModeConditionSensor", _columnsModeConditionSensor, _foreignKeysModeConditionSensor, _indicesModeConditionSensor);
        final TableInfo _existingModeConditionSensor = TableInfo.read(_db, "ModeConditionSensor");
        if (!_infoModeConditionSensor.equals(_existingModeConditionSensor)) {
          return new RoomOpenHelper.ValidationResult(false, "ModeConditionSensor(com.zenrorio.smarthome.modes.entity.ModeConditionSensor).\n"
                  + " Expected:\n" + _infoModeConditionSensor + "\n"
                  + " Found:\n" + _existingModeConditionSensor);
        }
        // The same columns as Scheduler, with the foreign key on Mode.dbId.
        final HashMap<String, TableInfo.Column> _columnsModeScheduler = new HashMap<String, TableInfo.Column>(7);
        _columnsModeScheduler.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeScheduler.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeScheduler.put("scrtLocalId", new TableInfo.Column("scrtLocalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeScheduler.put("repeat", new TableInfo.Column("repeat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeScheduler.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeScheduler.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModeScheduler.put("weekdays", new TableInfo.Column("weekdays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModeScheduler = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysModeScheduler.add(new TableInfo.ForeignKey("Mode", "CASCADE", "NO ACTION",Arrays.asList("scrtLocalId"), Arrays.asList("dbId")));
        final HashSet<TableInfo.Index> _indicesModeScheduler = new HashSet<TableInfo.Index>(1);
        _indicesModeScheduler.add(new TableInfo.Index("index_ModeScheduler_scrtLocalId", false, Arrays.asList("scrtLocalId")));
        final TableInfo _infoModeScheduler = new TableInfo("ModeScheduler", _columnsModeScheduler, _foreignKeysModeScheduler, _indicesModeScheduler);
        final TableInfo _existingModeScheduler = TableInfo.read(_db, "ModeScheduler");
        if (!_infoModeScheduler.equals(_existingModeScheduler)) {
          return new RoomOpenHelper.ValidationResult(false, "ModeScheduler(com.zenrorio.smarthome.modes.entity.ModeScheduler).\n"
                  + " Expected:\n" + _infoModeScheduler + "\n"
                  + " Found:\n" + _existingModeScheduler);
        }
        // Five columns; id, status and progress are nullable integers, and receiverId is linked.
        final HashMap<String, TableInfo.Column> _columnsDeviceUpdate = new HashMap<String, TableInfo.Column>(5);
        _columnsDeviceUpdate.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceUpdate.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceUpdate.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceUpdate.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceUpdate.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceUpdate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDeviceUpdate.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeviceUpdate = new HashSet<TableInfo.Index>(1);
        _indicesDeviceUpdate.add(new TableInfo.Index("index_DeviceUpdate_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoDeviceUpdate = new TableInfo("DeviceUpdate", _columnsDeviceUpdate, _foreignKeysDeviceUpdate, _indicesDeviceUpdate);
        final TableInfo _existingDeviceUpdate = TableInfo.read(_db, "DeviceUpdate");
        if (!_infoDeviceUpdate.equals(_existingDeviceUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceUpdate(com.zenrorio.smarthome.updates.device.entity.DeviceUpdate).\n"
                  + " Expected:\n" + _infoDeviceUpdate + "\n"
                  + " Found:\n" + _existingDeviceUpdate);
        }
        // Nine columns, including date, dateUTC and timezone_offset, all expected as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsStatisticEvent = new HashMap<String, TableInfo.Column>(9);
        _columnsStatisticEvent.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticEvent.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticEvent.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticEvent.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticEvent.put("objectType", new TableInfo.Column("objectType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticEvent.put("objectId", new TableInfo.Column("objectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticEvent.put("dateUTC", new TableInfo.Column("dateUTC", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticEvent.put("timezone_offset", new TableInfo.Column("timezone_offset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticEvent.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticEvent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStatisticEvent.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStatisticEvent = new HashSet<TableInfo.Index>(1);
        _indicesStatisticEvent.add(new TableInfo.Index("index_StatisticEvent_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoStatisticEvent = new TableInfo("StatisticEvent", _columnsStatisticEvent, _foreignKeysStatisticEvent, _indicesStatisticEvent);
        final TableInfo _existingStatisticEvent = TableInfo.read(_db, "StatisticEvent");
        if (!_infoStatisticEvent.equals(_existingStatisticEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "StatisticEvent(com.zenrorio.smarthome.statistic.events.entity.StatisticEvent).\n"
                  + " Expected:\n" + _infoStatisticEvent + "\n"
                  + " Found:\n" + _existingStatisticEvent);
        }
        // Four columns. The foreign key goes from eventDbId to StatisticEvent.dbId, and the index
        // is on eventDbId.
        final HashMap<String, TableInfo.Column> _columnsStatisticEventPayload = new HashMap<String, TableInfo.Column>(4);
        _columnsStatisticEventPayload.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticEventPayload.put("eventDbId", new TableInfo.Column("eventDbId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticEventPayload.put("attribute", new TableInfo.Column("attribute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticEventPayload.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticEventPayload = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStatisticEventPayload.add(new TableInfo.ForeignKey("StatisticEvent", "CASCADE", "NO ACTION",Arrays.asList("eventDbId"), Arrays.asList("dbId")));
        final HashSet<TableInfo.Index> _indicesStatisticEventPayload = new HashSet<TableInfo.Index>(1);
        _indicesStatisticEventPayload.add(new TableInfo.Index("index_StatisticEventPayload_eventDbId", false, Arrays.asList("eventDbId")));
        final TableInfo _infoStatisticEventPayload = new TableInfo("StatisticEventPayload", _columnsStatisticEventPayload, _foreignKeysStatisticEventPayload, _indicesStatisticEventPayload);
        final TableInfo _existingStatisticEventPayload = TableInfo.read(_db, "StatisticEventPayload");
        if (!_infoStatisticEventPayload.equals(_existingStatisticEventPayload)) {
          return new RoomOpenHelper.ValidationResult(false, "StatisticEventPayload(com.zenrorio.smarthome.statistic.events.entity.StatisticEventPayload).\n"
                  + " Expected:\n" + _infoStatisticEventPayload + "\n"
                  + " Found:\n" + _existingStatisticEventPayload);
        }
        // Three columns; the last table checked before success is returned.
        final HashMap<String, TableInfo.Column> _columnsStatisticsInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsStatisticsInfo.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticsInfo.put("clearTime", new TableInfo.Column("clearTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticsInfo.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticsInfo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStatisticsInfo.add(new TableInfo.ForeignKey("Receiver", "CASCADE", "NO ACTION",Arrays.asList("receiverId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStatisticsInfo = new HashSet<TableInfo.Index>(1);
        _indicesStatisticsInfo.add(new TableInfo.Index("index_StatisticsInfo_receiverId", false, Arrays.asList("receiverId")));
        final TableInfo _infoStatisticsInfo = new TableInfo("StatisticsInfo", _columnsStatisticsInfo, _foreignKeysStatisticsInfo, _indicesStatisticsInfo);
        final TableInfo _existingStatisticsInfo = TableInfo.read(_db, "StatisticsInfo");
        if (!_infoStatisticsInfo.equals(_existingStatisticsInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "StatisticsInfo(com.zenrorio.smarthome.statistic.events.entity.StatisticsInfo).\n"
                  + " Expected:\n" + _infoStatisticsInfo + "\n"
                  + " Found:\n" + _existingStatisticsInfo);
        }
        // Reached only when every table matched. A successful result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: nothing runs after migration steps in this database.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b95b67647b92e894b1e48b01a56b4706", "57fc40f5b5a7ff87828fa494344493f1");
    // The helper configuration reuses the context and the file name from the library's
    // configuration. A null name is how the library asks for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory held in configuration picks the concrete SQLite binding; this class only
    // supplies the callback and the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every entity table so that a write to any of them can notify observers. The names must
   * match the DDL exactly, including the plural Groups and ServicesSMH.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table map stays empty because this schema has no FTS tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views exist, so no view name maps to the tables behind it.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 41 names appear in the same order as in createAllTables. A new table must be added here
    // as well, or writes to it will not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeviceType","RoomTypeList","CommonPeripheral","Room","Receiver","WizardState","DashboardState","ServicesSMH","Device","Groups","DevSign","GroupType","GroupSign","Category","DeviceTypeSign","Zcluster","ZClusterPeripheral","AttributesPeripheral","Siren","RoomPhoto","EnergyStatistic","Tariff","Script","Action","Scheduler","ConditionSensor","ScriptTemplate","ActionTemplate","SchedulerTemplate","ConditionSensorTemplate","Keyfob","Contact","MobileRegistration","Mode","ModeAction","ModeConditionSensor","ModeScheduler","DeviceUpdate","StatisticEvent","StatisticEventPayload","StatisticsInfo");
  }

  /**
   * Deletes every row from every entity table in one transaction, then checkpoints and compacts
   * the file. The schema and room_master_table are left in place, so the database opens normally
   * afterwards.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built, because the deletes, the checkpoint and VACUUM can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API 21 (LOLLIPOP) is the threshold for deferring foreign keys. For example, on API 19 the
    // flag is false and enforcement is switched off around the transaction; on API 26 it is true
    // and the checks are deferred until commit instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // The transaction goes through the base class rather than _db directly, so the library's own
      // transaction handling, including invalidation tracking, takes part.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Rows are deleted in create order, not dependency order. With checks deferred (or disabled
      // on old APIs) and every table emptied, no violation remains at commit. Cascade actions
      // still fire, so some later DELETE statements find their tables already empty.
      _db.execSQL("DELETE FROM `DeviceType`");
      _db.execSQL("DELETE FROM `RoomTypeList`");
      _db.execSQL("DELETE FROM `CommonPeripheral`");
      _db.execSQL("DELETE FROM `Room`");
      _db.execSQL("DELETE FROM `Receiver`");
      _db.execSQL("DELETE FROM `WizardState`");
      _db.execSQL("DELETE FROM `DashboardState`");
      _db.execSQL("DELETE FROM `ServicesSMH`");
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `Groups`");
      _db.execSQL("DELETE FROM `DevSign`");
      _db.execSQL("DELETE FROM `GroupType`");
      _db.execSQL("DELETE FROM `GroupSign`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `DeviceTypeSign`");
      _db.execSQL("DELETE FROM `Zcluster`");
      _db.execSQL("DELETE FROM `ZClusterPeripheral`");
      _db.execSQL("DELETE FROM `AttributesPeripheral`");
      _db.execSQL("DELETE FROM `Siren`");
      _db.execSQL("DELETE FROM `RoomPhoto`");
      _db.execSQL("DELETE FROM `EnergyStatistic`");
      _db.execSQL("DELETE FROM `Tariff`");
      _db.execSQL("DELETE FROM `Script`");
      _db.execSQL("DELETE FROM `Action`");
      _db.execSQL("DELETE FROM `Scheduler`");
      _db.execSQL("DELETE FROM `ConditionSensor`");
      _db.execSQL("DELETE FROM `ScriptTemplate`");
      _db.execSQL("DELETE FROM `ActionTemplate`");
      _db.execSQL("DELETE FROM `SchedulerTemplate`");
      _db.execSQL("DELETE FROM `ConditionSensorTemplate`");
      _db.execSQL("DELETE FROM `Keyfob`");
      _db.execSQL("DELETE FROM `Contact`");
      _db.execSQL("DELETE FROM `MobileRegistration`");
      _db.execSQL("DELETE FROM `Mode`");
      _db.execSQL("DELETE FROM `ModeAction`");
      _db.execSQL("DELETE FROM `ModeConditionSensor`");
      _db.execSQL("DELETE FROM `ModeScheduler`");
      _db.execSQL("DELETE FROM `DeviceUpdate`");
      _db.execSQL("DELETE FROM `StatisticEvent`");
      _db.execSQL("DELETE FROM `StatisticEventPayload`");
      _db.execSQL("DELETE FROM `StatisticsInfo`");
      // Success is marked only after every delete has run. An exception skips this line, and
      // endTransaction then rolls all deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction: it commits if success was marked and rolls back otherwise.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Turns enforcement back on for older APIs even when a delete threw, so the connection is
        // not left without foreign keys.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full WAL checkpoint so the emptied pages reach the main file. The returned cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, the connection is still in one here and compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each of the 40 DAO interfaces to the converter classes that its implementation reports
   * through a static getRequiredConverters. The base class reads this map when it sets up the
   * converters supplied while building the database.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interfaces and values come from their implementations. Each accessor below
    // has exactly one entry here.
    _typeConvertersMap.put(ReceiverDao.class, ReceiverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WizardStateDao.class, WizardStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DashboardStateDao.class, DashboardStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceSMHDao.class, ServiceSMHDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomDao.class, RoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommonPeripheralDao.class, CommonPeripheralDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceTypeDao.class, DeviceTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomTypeListDao.class, RoomTypeListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DevSignDao.class, DevSignDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupTypeDao.class, GroupTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupSignDao.class, GroupSignDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZclusterDao.class, ZclusterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZClusterPeripheralDao.class, ZClusterPeripheralDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttributesZclusterDao.class, AttributesZclusterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SirenDao.class, SirenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomPhotoDao.class, RoomPhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EnergyStatisticDao.class, EnergyStatisticDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TariffDao.class, TariffDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScriptDao.class, ScriptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActionDao.class, ActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SchedulerDao.class, SchedulerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConditionSensorDao.class, ConditionSensorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScriptTemplDao.class, ScriptTemplDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActionTemplDao.class, ActionTemplDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SchedulerTemplDao.class, SchedulerTemplDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CondSensorTemplDao.class, CondSensorTemplDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KeyfobDaoRoom.class, KeyfobDaoRoom_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MobileRegistrationDao.class, MobileRegistrationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModeDao.class, ModeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModeActionDao.class, ModeActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModeSchedulerDao.class, ModeSchedulerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModeConditionSensorDao.class, ModeConditionSensorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceUpdateDao.class, DeviceUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticEventDao.class, StatisticEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticEventPayloadDao.class, StatisticEventPayloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticsInfoDao.class, StatisticsInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns a single ReceiverDao_Impl per database object, created on the first call. Every later
   * call takes the unsynchronized fast path.
   */
  @Override
  public ReceiverDao receiverDao() {
    // The volatile read lets callers skip locking once the DAO exists.
    if (_receiverDao != null) {
      return _receiverDao;
    } else {
      // All accessors lock on this database object. A thread creating one DAO briefly blocks the
      // first-time creation of any other, but never blocks fast-path reads.
      synchronized(this) {
        // The second check stops two threads that both saw null outside the lock from each
        // building an instance.
        if(_receiverDao == null) {
          // The implementation is built around this database instance.
          _receiverDao = new ReceiverDao_Impl(this);
        }
        // Returns from inside the lock, so a thread that lost the race receives the instance the
        // winner stored rather than null.
        return _receiverDao;
      }
    }
  }

  /**
   * Uses the same locked lazy creation as receiverDao. The WizardStateDao_Impl object lives as
   * long as this database object does.
   */
  @Override
  public WizardStateDao wizardStateDao() {
    if (_wizardStateDao != null) {
      return _wizardStateDao;
    } else {
      synchronized(this) {
        if(_wizardStateDao == null) {
          _wizardStateDao = new WizardStateDao_Impl(this);
        }
        return _wizardStateDao;
      }
    }
  }

  /**
   * Repeated calls return the identical DashboardStateDao_Impl, so callers may keep the reference
   * or ask again with the same result.
   */
  @Override
  public DashboardStateDao dashboardStateDao() {
    if (_dashboardStateDao != null) {
      return _dashboardStateDao;
    } else {
      synchronized(this) {
        if(_dashboardStateDao == null) {
          _dashboardStateDao = new DashboardStateDao_Impl(this);
        }
        return _dashboardStateDao;
      }
    }
  }

  /**
   * The implementation is built only on first use. A database that is never asked for this DAO
   * never constructs it.
   */
  @Override
  public ServiceSMHDao serviceSMHDao() {
    if (_serviceSMHDao != null) {
      return _serviceSMHDao;
    } else {
      synchronized(this) {
        if(_serviceSMHDao == null) {
          _serviceSMHDao = new ServiceSMHDao_Impl(this);
        }
        return _serviceSMHDao;
      }
    }
  }

  /**
   * The accessor is named roomDao; it is unrelated to the Room library class of the same name
   * apart from sharing the word.
   */
  @Override
  public RoomDao roomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }

  /**
   * One CommonPeripheralDao_Impl per database object, published through the volatile field once
   * created.
   */
  @Override
  public CommonPeripheralDao commonPeripheralDao() {
    if (_commonPeripheralDao != null) {
      return _commonPeripheralDao;
    } else {
      synchronized(this) {
        if(_commonPeripheralDao == null) {
          _commonPeripheralDao = new CommonPeripheralDao_Impl(this);
        }
        return _commonPeripheralDao;
      }
    }
  }

  /**
   * Follows the same check, lock, check-again sequence as the accessors above it.
   */
  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  /**
   * Lazily creates DeviceTypeDao_Impl under the shared monitor and caches it.
   */
  @Override
  public DeviceTypeDao deviceTypeDao() {
    if (_deviceTypeDao != null) {
      return _deviceTypeDao;
    } else {
      synchronized(this) {
        if(_deviceTypeDao == null) {
          _deviceTypeDao = new DeviceTypeDao_Impl(this);
        }
        return _deviceTypeDao;
      }
    }
  }

  /**
   * Lazily creates GroupDao_Impl. The interface is named GroupDao even though the table name is
   * plural.
   */
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  /**
   * Lazily creates RoomTypeListDao_Impl and returns the cached object on every later call.
   */
  @Override
  public RoomTypeListDao roomTypeListDao() {
    if (_roomTypeListDao != null) {
      return _roomTypeListDao;
    } else {
      synchronized(this) {
        if(_roomTypeListDao == null) {
          _roomTypeListDao = new RoomTypeListDao_Impl(this);
        }
        return _roomTypeListDao;
      }
    }
  }

  /**
   * A single DevSignDao_Impl per database, created on first request.
   */
  @Override
  public DevSignDao devSignDao() {
    if (_devSignDao != null) {
      return _devSignDao;
    } else {
      synchronized(this) {
        if(_devSignDao == null) {
          _devSignDao = new DevSignDao_Impl(this);
        }
        return _devSignDao;
      }
    }
  }

  /**
   * A single GroupTypeDao_Impl per database, created on first request.
   */
  @Override
  public GroupTypeDao groupTypeDao() {
    if (_groupTypeDao != null) {
      return _groupTypeDao;
    } else {
      synchronized(this) {
        if(_groupTypeDao == null) {
          _groupTypeDao = new GroupTypeDao_Impl(this);
        }
        return _groupTypeDao;
      }
    }
  }

  /**
   * A single GroupSignDao_Impl per database, created on first request.
   */
  @Override
  public GroupSignDao groupSignDao() {
    if (_groupSignDao != null) {
      return _groupSignDao;
    } else {
      synchronized(this) {
        if(_groupSignDao == null) {
          _groupSignDao = new GroupSignDao_Impl(this);
        }
        return _groupSignDao;
      }
    }
  }

  /**
   * A single CategoryDao_Impl per database, created on first request.
   */
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * zclusterDao and zClusterPeripheralDao below differ only in capitalisation; they return
   * different types.
   */
  @Override
  public ZclusterDao zclusterDao() {
    if (_zclusterDao != null) {
      return _zclusterDao;
    } else {
      synchronized(this) {
        if(_zclusterDao == null) {
          _zclusterDao = new ZclusterDao_Impl(this);
        }
        return _zclusterDao;
      }
    }
  }

  /**
   * Lazily creates ZClusterPeripheralDao_Impl under the lock shared with every other accessor.
   */
  @Override
  public ZClusterPeripheralDao zClusterPeripheralDao() {
    if (_zClusterPeripheralDao != null) {
      return _zClusterPeripheralDao;
    } else {
      synchronized(this) {
        if(_zClusterPeripheralDao == null) {
          _zClusterPeripheralDao = new ZClusterPeripheralDao_Impl(this);
        }
        return _zClusterPeripheralDao;
      }
    }
  }

  /**
   * The accessor and interface are named AttributesZclusterDao, not after any table name used in
   * this class.
   */
  @Override
  public AttributesZclusterDao attributesZclusterDao() {
    if (_attributesZclusterDao != null) {
      return _attributesZclusterDao;
    } else {
      synchronized(this) {
        if(_attributesZclusterDao == null) {
          _attributesZclusterDao = new AttributesZclusterDao_Impl(this);
        }
        return _attributesZclusterDao;
      }
    }
  }

  /**
   * Lazily creates SirenDao_Impl; the first caller pays the construction cost while holding the
   * monitor.
   */
  @Override
  public SirenDao sirenDao() {
    if (_sirenDao != null) {
      return _sirenDao;
    } else {
      synchronized(this) {
        if(_sirenDao == null) {
          _sirenDao = new SirenDao_Impl(this);
        }
        return _sirenDao;
      }
    }
  }

  /**
   * Lazily creates RoomPhotoDao_Impl and caches it in a volatile field.
   */
  @Override
  public RoomPhotoDao roomPhotoDao() {
    if (_roomPhotoDao != null) {
      return _roomPhotoDao;
    } else {
      synchronized(this) {
        if(_roomPhotoDao == null) {
          _roomPhotoDao = new RoomPhotoDao_Impl(this);
        }
        return _roomPhotoDao;
      }
    }
  }

  /**
   * Lazily creates EnergyStatisticDao_Impl on first use.
   */
  @Override
  public EnergyStatisticDao energyStatisticDao() {
    if (_energyStatisticDao != null) {
      return _energyStatisticDao;
    } else {
      synchronized(this) {
        if(_energyStatisticDao == null) {
          _energyStatisticDao = new EnergyStatisticDao_Impl(this);
        }
        return _energyStatisticDao;
      }
    }
  }

  /**
   * Lazily creates TariffDao_Impl on first use.
   */
  @Override
  public TariffDao tariffDao() {
    if (_tariffDao != null) {
      return _tariffDao;
    } else {
      synchronized(this) {
        if(_tariffDao == null) {
          _tariffDao = new TariffDao_Impl(this);
        }
        return _tariffDao;
      }
    }
  }

  /**
   * Lazily creates ScriptDao_Impl; later calls return it without locking.
   */
  @Override
  public ScriptDao scriptDao() {
    if (_scriptDao != null) {
      return _scriptDao;
    } else {
      synchronized(this) {
        if(_scriptDao == null) {
          _scriptDao = new ScriptDao_Impl(this);
        }
        return _scriptDao;
      }
    }
  }

  /**
   * Lazily creates ActionDao_Impl; later calls return it without locking.
   */
  @Override
  public ActionDao actionDao() {
    if (_actionDao != null) {
      return _actionDao;
    } else {
      synchronized(this) {
        if(_actionDao == null) {
          _actionDao = new ActionDao_Impl(this);
        }
        return _actionDao;
      }
    }
  }

  /**
   * Lazily creates SchedulerDao_Impl; later calls return it without locking.
   */
  @Override
  public SchedulerDao schedulerDao() {
    if (_schedulerDao != null) {
      return _schedulerDao;
    } else {
      synchronized(this) {
        if(_schedulerDao == null) {
          _schedulerDao = new SchedulerDao_Impl(this);
        }
        return _schedulerDao;
      }
    }
  }

  /**
   * Lazily creates ConditionSensorDao_Impl; later calls return it without locking.
   */
  @Override
  public ConditionSensorDao conditionSensorDao() {
    if (_conditionSensorDao != null) {
      return _conditionSensorDao;
    } else {
      synchronized(this) {
        if(_conditionSensorDao == null) {
          _conditionSensorDao = new ConditionSensorDao_Impl(this);
        }
        return _conditionSensorDao;
      }
    }
  }

  /**
   * The first of four template accessors, which use the shortened Templ naming in both interfaces
   * and implementations.
   */
  @Override
  public ScriptTemplDao scriptTemplDao() {
    if (_scriptTemplDao != null) {
      return _scriptTemplDao;
    } else {
      synchronized(this) {
        if(_scriptTemplDao == null) {
          _scriptTemplDao = new ScriptTemplDao_Impl(this);
        }
        return _scriptTemplDao;
      }
    }
  }

  /**
   * Lazily creates ActionTemplDao_Impl once per database object.
   */
  @Override
  public ActionTemplDao actionTemplDao() {
    if (_actionTemplDao != null) {
      return _actionTemplDao;
    } else {
      synchronized(this) {
        if(_actionTemplDao == null) {
          _actionTemplDao = new ActionTemplDao_Impl(this);
        }
        return _actionTemplDao;
      }
    }
  }

  /**
   * Lazily creates SchedulerTemplDao_Impl once per database object.
   */
  @Override
  public SchedulerTemplDao schedulerTemplDao() {
    if (_schedulerTemplDao != null) {
      return _schedulerTemplDao;
    } else {
      synchronized(this) {
        if(_schedulerTemplDao == null) {
          _schedulerTemplDao = new SchedulerTemplDao_Impl(this);
        }
        return _schedulerTemplDao;
      }
    }
  }

  /**
   * Lazily creates CondSensorTemplDao_Impl; its name abbreviates both Condition and Template.
   */
  @Override
  public CondSensorTemplDao condSensorTemplDao() {
    if (_condSensorTemplDao != null) {
      return _condSensorTemplDao;
    } else {
      synchronized(this) {
        if(_condSensorTemplDao == null) {
          _condSensorTemplDao = new CondSensorTemplDao_Impl(this);
        }
        return _condSensorTemplDao;
      }
    }
  }

  /**
   * The accessor is named keyfobDao, but the interface, the implementation and the backing field
   * all use the KeyfobDaoRoom name.
   */
  @Override
  public KeyfobDaoRoom keyfobDao() {
    if (_keyfobDaoRoom != null) {
      return _keyfobDaoRoom;
    } else {
      synchronized(this) {
        if(_keyfobDaoRoom == null) {
          _keyfobDaoRoom = new KeyfobDaoRoom_Impl(this);
        }
        return _keyfobDaoRoom;
      }
    }
  }

  /**
   * Lazily creates ContactDao_Impl and keeps it for the life of this database object.
   */
  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  /**
   * Lazily creates MobileRegistrationDao_Impl and keeps it for the life of this database object.
   */
  @Override
  public MobileRegistrationDao mobileRegistrationDao() {
    if (_mobileRegistrationDao != null) {
      return _mobileRegistrationDao;
    } else {
      synchronized(this) {
        if(_mobileRegistrationDao == null) {
          _mobileRegistrationDao = new MobileRegistrationDao_Impl(this);
        }
        return _mobileRegistrationDao;
      }
    }
  }

  /**
   * Lazily creates ModeDao_Impl under the shared monitor.
   */
  @Override
  public ModeDao modeDao() {
    if (_modeDao != null) {
      return _modeDao;
    } else {
      synchronized(this) {
        if(_modeDao == null) {
          _modeDao = new ModeDao_Impl(this);
        }
        return _modeDao;
      }
    }
  }

  /**
   * Lazily creates ModeActionDao_Impl under the shared monitor.
   */
  @Override
  public ModeActionDao modeActionDao() {
    if (_modeActionDao != null) {
      return _modeActionDao;
    } else {
      synchronized(this) {
        if(_modeActionDao == null) {
          _modeActionDao = new ModeActionDao_Impl(this);
        }
        return _modeActionDao;
      }
    }
  }

  /**
   * Listed before modeConditionSensorDao here, while getRequiredTypeConverters registers them in
   * the same order. The order has no effect on behaviour.
   */
  @Override
  public ModeSchedulerDao modeSchedulerDao() {
    if (_modeSchedulerDao != null) {
      return _modeSchedulerDao;
    } else {
      synchronized(this) {
        if(_modeSchedulerDao == null) {
          _modeSchedulerDao = new ModeSchedulerDao_Impl(this);
        }
        return _modeSchedulerDao;
      }
    }
  }

  /**
   * Lazily creates ModeConditionSensorDao_Impl under the shared monitor.
   */
  @Override
  public ModeConditionSensorDao modeConditionSensorDao() {
    if (_modeConditionSensorDao != null) {
      return _modeConditionSensorDao;
    } else {
      synchronized(this) {
        if(_modeConditionSensorDao == null) {
          _modeConditionSensorDao = new ModeConditionSensorDao_Impl(this);
        }
        return _modeConditionSensorDao;
      }
    }
  }

  /**
   * Lazily creates DeviceUpdateDao_Impl on first request.
   */
  @Override
  public DeviceUpdateDao deviceUpdateDao() {
    if (_deviceUpdateDao != null) {
      return _deviceUpdateDao;
    } else {
      synchronized(this) {
        if(_deviceUpdateDao == null) {
          _deviceUpdateDao = new DeviceUpdateDao_Impl(this);
        }
        return _deviceUpdateDao;
      }
    }
  }

  /**
   * Lazily creates StatisticEventDao_Impl on first request.
   */
  @Override
  public StatisticEventDao statisticEventDao() {
    if (_statisticEventDao != null) {
      return _statisticEventDao;
    } else {
      synchronized(this) {
        if(_statisticEventDao == null) {
          _statisticEventDao = new StatisticEventDao_Impl(this);
        }
        return _statisticEventDao;
      }
    }
  }

  /**
   * Lazily creates StatisticEventPayloadDao_Impl on first request.
   */
  @Override
  public StatisticEventPayloadDao statisticEventPayloadDao() {
    if (_statisticEventPayloadDao != null) {
      return _statisticEventPayloadDao;
    } else {
      synchronized(this) {
        if(_statisticEventPayloadDao == null) {
          _statisticEventPayloadDao = new StatisticEventPayloadDao_Impl(this);
        }
        return _statisticEventPayloadDao;
      }
    }
  }

  /**
   * The last of the forty accessors. Each of them has a matching entry in
   * getRequiredTypeConverters and its own volatile field.
   */
  @Override
  public StatisticsInfoDao statisticsInfoDao() {
    if (_statisticsInfoDao != null) {
      return _statisticsInfoDao;
    } else {
      synchronized(this) {
        if(_statisticsInfoDao == null) {
          _statisticsInfoDao = new StatisticsInfoDao_Impl(this);
        }
        return _statisticsInfoDao;
      }
    }
  }
}
