/*
 * Declares the controller operations the app calls, covering devices, groups, rooms, contacts,
 * scripts, modes, statistics, tariffs, Wi-Fi, wizard state and updates. Each one returns an RxJava
 * stream that delivers its result asynchronously. Contact, script and mobile-registration
 * operations use Flowable, and the rest use Observable. Methods returning Retrofit's Response keep
 * the HTTP status and headers next to the body. Several calls have overloads that take a
 * ConnectionInfoDTO, so the caller names the connection explicitly.
 */
package com.zenrorio.smarthome.services;

import com.zenrorio.smarthome.assistant.alice.dto.VoiceAssistantServerDto;
import com.zenrorio.smarthome.controller.common.dto.ControllerCheckUpdateResponse;
import com.zenrorio.smarthome.controller.common.dto.DongleVersion;
import com.zenrorio.smarthome.controller.common.dto.LocalTokenTransfer;
import com.zenrorio.smarthome.controller.common.dto.ReceiverInfo;
import com.zenrorio.smarthome.controller.common.dto.WizardState;
import com.zenrorio.smarthome.controller.service.dto.CheckSrls;
import com.zenrorio.smarthome.controller.timezone.dto.TimezoneSetupTransfer;
import com.zenrorio.smarthome.controller.wifi.dto.WifiSetupTransfer;
import com.zenrorio.smarthome.controller.wifi.dto.WifiTransfer;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobServerDTO;
import com.zenrorio.smarthome.device.list.dto.transfer.CheckConsist;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.device.list.dto.transfer.opportunity.Opportunity;
import com.zenrorio.smarthome.modes.dto.ModeListTransfer;
import com.zenrorio.smarthome.modes.dto.ModeTransfer;
import com.zenrorio.smarthome.room.dto.Room;
import com.zenrorio.smarthome.room.dto.RoomsItem;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorTransfer;
import com.zenrorio.smarthome.scripts.dto.SchedulerTransfer;
import com.zenrorio.smarthome.scripts.dto.ScriptTransfer;
import com.zenrorio.smarthome.scripts.dto.ScriptsItemTransfer;
import com.zenrorio.smarthome.scripts.dto.transfer.ActionTransfer;
import com.zenrorio.smarthome.settings.notify.push.dto.MobileRegistration;
import com.zenrorio.smarthome.settings.notify.sms.dto.Contact;
import com.zenrorio.smarthome.settings.notify.sms.dto.RecipientsScenarioCheckResult;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsRootItem;
import com.zenrorio.smarthome.statistic.spendings.dto.ElectricityTariff;
import com.zenrorio.smarthome.statistic.spendings.dto.EnergyStatistic;
import com.zenrorio.smarthome.updates.device.dto.DeviceUpdate;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;

public interface IActionConnectionService {

    Observable<List<Device>> getDeviceList();

    Observable<List<Device>> getDevicesVersion();

    /**
     * Operations typed Observable<Boolean> report their outcome as a Boolean rather than as a body
     * or a status code.
     */
    Observable<Boolean> deleteRoom(int roomId);

    Flowable<List<Contact>> getContactList();

    Flowable<RecipientsScenarioCheckResult> checkContactForScenario(int recipientId);

    /**
     * A Response<Void> carries no body, so the outcome has to be read from the status it holds.
     */
    Flowable<Response<Void>> deleteContact(int recipientId);

    /**
     * postContact and putContactToConfirmCode wrap the Contact in a Response so its status can be
     * checked along with it, while putContact emits the bare Contact.
     */
    Flowable<Response<Contact>> postContact(Contact item);

    Flowable<Contact> putContact(Integer id, Contact item);

    Flowable<Response<Contact>> putContactToConfirmCode(Integer id, Contact item);

    Observable<Boolean> removeGroup(int id);

    Observable<Boolean> removeDevice(int deviceId);

    Observable<Boolean> startIdentifyUnknownDevice(int identifyId);

    Observable<Boolean> stopIdentifyUnknownDevice(int identifyId);

    Observable<Boolean> stopSearchUnknownDevices();

    /**
     * Three overloads fetch the ReceiverInfo: one with an isRetry flag, one without arguments and
     * one for an explicit connection. ControllerSocketManager calls the isRetry form with false on
     * ConnectionService before a reconnect attempt when a network is available.
     */
    Observable<ReceiverInfo> getReceiverInfo(boolean isRetry);

    Observable<List<Device>> getUnknownDevices(int controllerId);

    Observable<Boolean> postOpportunity(Opportunity opportunity);

    Observable<ReceiverInfo> getReceiverInfo();

    Observable<ReceiverInfo> getReceiverInfo(ConnectionInfoDTO connectionInfoDTO);

    Observable<List<Group>> getGroupList();

    Observable<List<Room>> getRoomList();

    Observable<Room> pushNewRoom(Room newRoom);

    Observable<DongleVersion> getDongleVersion();

    Observable<DongleVersion> getDongleVersion(ConnectionInfoDTO connectionInfoDTO);

    Observable<RoomsItem> getConfigurationRooms();

    Observable<Room> updateRoom(Room newRoom);

    Observable<CheckConsist> checkGroup(int groupId);

    Observable<CheckConsist> checkDevice(int deviceId);

    Observable<Group> updateGroup(Group newGroup);

    Observable<Group> pushNewGroup(Group newGroup);

    /**
     * The int... parameters accept any number of ids, none included, or an int[] passed directly.
     */
    Observable<List<Group>> getInformationAboutGroup(int... groupIds);

    Observable<List<Device>> getDevicesList(int... devices);

    Observable<List<Device>> getDeviceById(int... devices);

    /**
     * The second overload adds an int id to the same date range and type.
     */
    Observable<List<EnergyStatistic>> getEnergyStatistic(String from, String to, int type);

    Observable<List<EnergyStatistic>> getEnergyStatistic(String from, String to, int type, int id);

    /**
     * getStatistics takes the range as strings and getStatisticsNew as Long values; the boxed
     * Integer and List parameters can be passed as null, which an int parameter cannot.
     */
    Observable<StatisticsRootItem> getStatistics(String from, String to, Integer period, List<String> measurement, List<Integer> deviceId, Integer frequency);

    Observable<StatisticsRootItem> getStatisticsNew(Long from, Long to, Integer period, List<String> measurement, List<Integer> deviceId, Integer frequency);

    Observable<Device> updateDevice(Device device);

    Observable<Device> getDeviceData(int deviceId);

    Observable<List<KeyfobServerDTO>> getKeyfobList();

    Observable<Response<Void>> postKeyfob(KeyfobServerDTO deviceServer);

    Observable<List<VoiceAssistantServerDto>> getVoiceAssistantList();

    Observable<VoiceAssistantServerDto> postVoiceAssistant(VoiceAssistantServerDto voiceAssistant);

    /**
     * Voice assistants are addressed by String ids, unlike the int ids used by the other delete
     * and put calls.
     */
    Observable<Response<Void>> deleteVoiceAssistant(String id);

    Observable<Response<Void>> putVoiceAssistant(String id, VoiceAssistantServerDto voiceAssistant);

    Observable<List<WifiTransfer>> getWifi();

    /**
     * The second overload takes the connection as an explicit argument; postLocalToken exists only
     * in that form.
     */
    Observable<Boolean> postWifi(WifiSetupTransfer wifiSetup);

    Observable<Boolean> postWifi(ConnectionInfoDTO connectionInfoDTO, WifiSetupTransfer wifiSetup);

    Observable<Boolean> postTimezone(TimezoneSetupTransfer timezoneSetupTransfer);

    Observable<Boolean> postLocalToken(ConnectionInfoDTO connectionInfoDTO, LocalTokenTransfer localTokenTransfer);

    /**
     * The isRetry form emits the bare WizardState, while the connection form wraps it in a
     * Response so its status can be checked.
     */
    Observable<WizardState> getWizardState(boolean isRetry);

    Observable<Response<WizardState>> getWizardState(ConnectionInfoDTO connectionInfoDTO);

    Observable<WizardState> putWizardState(WizardState wizardState);

    Observable<WizardState> putWizardState(WizardState wizardState, ConnectionInfoDTO connectionInfoDTO);

    /**
     * Script operations, with their conditions, actions and schedules, use Flowable; removals
     * report a Boolean, and getConditionSensor and getSchedule take a script id.
     */
    Flowable<List<ScriptTransfer>> getScripts();

    Flowable<ScriptTransfer> addScripts(ScriptTransfer scriptTransfer);

    Flowable<ScriptTransfer> changeScripts(ScriptTransfer scriptTransfer);

    Flowable<Boolean> removeScripts(int id);

    Flowable<Boolean> removeConditionSensors(int id);

    Flowable<Boolean> removeActionForScripts(int id);

    Flowable<Boolean> removeSchedule(int id);

    Flowable<List<ConditionSensorTransfer>> getConditionSensor(int scriptId);

    Flowable<List<ActionTransfer>> getActionForScripts(int id);

    Flowable<ActionTransfer> setActionForScripts(ActionTransfer model);

    Flowable<ActionTransfer> updateActionForScripts(ActionTransfer model);

    Flowable<ConditionSensorTransfer> updateConditionSensors(ConditionSensorTransfer model);

    Flowable<ConditionSensorTransfer> setConditionSensors(ConditionSensorTransfer conditionSensorTransfer);

    Flowable<SchedulerTransfer> updateSchedule(SchedulerTransfer model);

    Flowable<List<SchedulerTransfer>> getSchedule(int scriptId);

    Flowable<ScriptsItemTransfer> getScriptsItem();

    Flowable<SchedulerTransfer> addSchedule(SchedulerTransfer model);

    Flowable<Response<MobileRegistration>> postMobileRegistration(MobileRegistration mobileRegistration);

    Flowable<List<MobileRegistration>> getMobileRegistration();

    Flowable<Response<Void>> deleteMobileRegistration(int id);

    Flowable<Response<MobileRegistration>> putMobileRegistration(int id, @Body MobileRegistration mobileRegistration);

    /**
     * Returns the device list for the given apartment id inside a Response, so the status code is
     * available alongside it.
     */
    Observable<Response<List<Device>>> getCallsDataResponseCode(int apartmentId);

    Observable<Boolean> fireReset();

    Observable<Response<Void>> startDeviceUpdate(int deviceId);

    Observable<Response<Void>> stopDeviceUpdate(int deviceId);

    Observable<ModeListTransfer> getModeList();

    Observable<Response<ModeTransfer>> createMode(ModeTransfer modeTransfer);

    Observable<Response<ModeTransfer>> updateMode(int modeId, ModeTransfer modeTransfer);

    Observable<Response<Void>> deleteMode(int id, int devices);

    /**
     * activateMode and deactivateMode return Response<Void>, so success is read from the status
     * alone.
     */
    Observable<Response<Void>> activateMode(int id);

    Observable<Response<Void>> deactivateMode(int id);

    Observable<List<CheckSrls>> checkSrls();

    /**
     * This overload takes the connection explicitly instead of using none.
     */
    Observable<List<CheckSrls>> checkSrls(ConnectionInfoDTO connectionInfoDTO);

    /**
     * ResponseBody is OkHttp's raw body: its content is not parsed into a type, and it holds an
     * open stream that must be closed once read.
     */
    Observable<Response<ResponseBody>> downloadScriptTemplates(String url);

    Observable<Response<ResponseBody>> checkScriptTemplateUpdates(String touch);

    /**
     * Tariff calls cover list, create, update by tariff id and delete; update emits an
     * ElectricityTariff while delete returns only a status.
     */
    Observable<List<ElectricityTariff>> getElectricityTariff();

    Observable<ElectricityTariff> createElectricityTariff(ElectricityTariff electricityTariff);

    Observable<ElectricityTariff> updateElectricityTariff(ElectricityTariff electricityTariff, int tariffId);

    Observable<Response<Void>> deleteElectricityTariff(int tariffId);

    Observable<List<DeviceUpdate>> getDeviceUpdates();

    /**
     * applyUpdate and forceCheckUpdate report only a status, whereas checkUpdate emits a parsed
     * ControllerCheckUpdateResponse.
     */
    Observable<Response<Void>> applyUpdate();

    Observable<ControllerCheckUpdateResponse> checkUpdate();

    Observable<Response<Void>> forceCheckUpdate();
}
