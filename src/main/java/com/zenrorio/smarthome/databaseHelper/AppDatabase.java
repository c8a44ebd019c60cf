/*
 * Declares the Room database as one abstract class whose abstract getters each hand out a
 * data-access object for a set of tables. Room generates the concrete subclass and the bodies of
 * these getters at build time. DbManager builds the single instance with Room.databaseBuilder and
 * returns it from getDatabase, so callers reach a table through
 * DbManager.getInstance().getDatabase() followed by the matching getter. Changes to the stored
 * schema between versions are made by the Migration constants in DbMigrationHelperRoom, not here.
 */
package com.zenrorio.smarthome.databaseHelper;

import androidx.room.RoomDatabase;

import com.zenrorio.smarthome.controller.common.dao.ReceiverDao;
import com.zenrorio.smarthome.controller.common.dao.WizardStateDao;
import com.zenrorio.smarthome.controller.service.dao.ServiceSMHDao;
import com.zenrorio.smarthome.dashboard.dao.DashboardStateDao;
import com.zenrorio.smarthome.device.control.keyfob.dao.KeyfobDaoRoom;
import com.zenrorio.smarthome.device.control.siren.dao.SirenDao;
import com.zenrorio.smarthome.device.list.dao.AttributesZclusterDao;
import com.zenrorio.smarthome.device.list.dao.CategoryDao;
import com.zenrorio.smarthome.device.list.dao.CommonPeripheralDao;
import com.zenrorio.smarthome.device.list.dao.DevSignDao;
import com.zenrorio.smarthome.device.list.dao.DeviceDao;
import com.zenrorio.smarthome.device.list.dao.DeviceTypeDao;
import com.zenrorio.smarthome.device.list.dao.GroupDao;
import com.zenrorio.smarthome.device.list.dao.GroupSignDao;
import com.zenrorio.smarthome.device.list.dao.GroupTypeDao;
import com.zenrorio.smarthome.device.list.dao.ZClusterPeripheralDao;
import com.zenrorio.smarthome.device.list.dao.ZclusterDao;
import com.zenrorio.smarthome.modes.dao.ModeActionDao;
import com.zenrorio.smarthome.modes.dao.ModeConditionSensorDao;
import com.zenrorio.smarthome.modes.dao.ModeDao;
import com.zenrorio.smarthome.modes.dao.ModeSchedulerDao;
import com.zenrorio.smarthome.room.dao.RoomDao;
import com.zenrorio.smarthome.room.dao.RoomPhotoDao;
import com.zenrorio.smarthome.room.dao.RoomTypeListDao;
import com.zenrorio.smarthome.scripts.dao.ActionDao;
import com.zenrorio.smarthome.scripts.dao.ActionTemplDao;
import com.zenrorio.smarthome.scripts.dao.CondSensorTemplDao;
import com.zenrorio.smarthome.scripts.dao.ConditionSensorDao;
import com.zenrorio.smarthome.scripts.dao.SchedulerDao;
import com.zenrorio.smarthome.scripts.dao.SchedulerTemplDao;
import com.zenrorio.smarthome.scripts.dao.ScriptDao;
import com.zenrorio.smarthome.scripts.dao.ScriptTemplDao;
import com.zenrorio.smarthome.settings.notify.push.dao.MobileRegistrationDao;
import com.zenrorio.smarthome.settings.notify.sms.dao.ContactDao;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventDao;
import com.zenrorio.smarthome.statistic.events.dao.StatisticEventPayloadDao;
import com.zenrorio.smarthome.statistic.events.dao.StatisticsInfoDao;
import com.zenrorio.smarthome.statistic.spendings.dao.EnergyStatisticDao;
import com.zenrorio.smarthome.statistic.spendings.dao.TariffDao;
import com.zenrorio.smarthome.updates.device.dao.DeviceUpdateDao;

/**
 * Kept abstract because Room supplies the implementation. A getter for a new DAO only works if its
 * entities are registered with Room and a migration creates their tables for installs that already
 * exist.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Each getter is called on the built instance, and Room's generated code returns a DAO bound
     * to this database, so no DAO is constructed by hand.
     */
    public abstract DeviceDao deviceDao();

    public abstract SirenDao sirenDao();

    public abstract CategoryDao categoryDao();

    public abstract GroupDao groupDao();

    public abstract DeviceTypeDao deviceTypeDao();

    public abstract GroupTypeDao groupTypeDao();

    /**
     * The GroupSign table behind this DAO first appears in the 10→11 migration, which creates it
     * empty.
     */
    public abstract GroupSignDao groupSignDao();

    public abstract StatisticEventDao statisticEventDao();

    public abstract StatisticEventPayloadDao statisticEventPayloadDao();

    public abstract ZclusterDao zclusterDao();

    public abstract RoomDao roomDao();

    public abstract RoomTypeListDao roomTypeListDao();

    public abstract RoomPhotoDao roomPhotoDao();

    public abstract ModeDao modeDao();

    public abstract ModeConditionSensorDao modeConditionSensorDao();

    public abstract ModeActionDao modeActionDao();

    public abstract ModeSchedulerDao modeSchedulerDao();

    public abstract AttributesZclusterDao attributesZclusterDao();

    public abstract CommonPeripheralDao commonPeripheralDao();

    public abstract ZClusterPeripheralDao zClusterPeripheralDao();

    /**
     * The DevSign table is emptied and refilled from DefaultValue in migrations 11→12 and 13→14,
     * so rows written through this DAO do not survive those upgrades.
     */
    public abstract DevSignDao devSignDao();

    /**
     * This getter's name does not follow the type name as the others do: it returns KeyfobDaoRoom,
     * so search by that type when tracing keyfob storage.
     */
    public abstract KeyfobDaoRoom keyfobDao();

    public abstract TariffDao tariffDao();

    public abstract EnergyStatisticDao energyStatisticDao();

    public abstract ServiceSMHDao serviceSMHDao();

    public abstract MobileRegistrationDao mobileRegistrationDao();

    /**
     * Receiver rows are deleted or the table is rebuilt empty in migrations 4→5, 7→8, 8→9, 9→10
     * and 15→16, so stored receivers do not outlive those upgrades.
     */
    public abstract ReceiverDao receiverDao();

    /**
     * WizardState rows are keyed by receiverId and cascade from Receiver, as set up in the 7→8
     * migration.
     */
    public abstract WizardStateDao wizardStateDao();

    public abstract DeviceUpdateDao deviceUpdateDao();

    public abstract ContactDao contactDao();

    public abstract DashboardStateDao dashboardStateDao();

    public abstract ScriptDao scriptDao();

    public abstract SchedulerDao schedulerDao();

    public abstract ConditionSensorDao conditionSensorDao();

    public abstract ActionDao actionDao();

    public abstract ScriptTemplDao scriptTemplDao();

    public abstract SchedulerTemplDao schedulerTemplDao();

    public abstract ActionTemplDao actionTemplDao();

    public abstract CondSensorTemplDao condSensorTemplDao();

    public abstract StatisticsInfoDao statisticsInfoDao();
}
