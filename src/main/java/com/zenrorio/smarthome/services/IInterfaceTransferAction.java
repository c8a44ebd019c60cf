/*
 * Declares the Retrofit service contract for the smart home controller's REST API and for a
 * separate template update endpoint. Each method maps to one HTTP call, and its relative path is
 * resolved against the base URL of the Retrofit instance that creates the interface. Calls come
 * back as lazy RxJava Observable or Flowable streams, so nothing is sent until subscription, and
 * each new subscription sends a fresh request. Results are wrapped in Response so callers can read
 * status code and headers, and a non-2xx reply arrives as a Response value rather than as a stream
 * error. The path of each method picks its API version prefix (v1.3, v1.4 or v1.7), and
 * Response<Void> marks calls whose reply body is not read.
 */
package com.zenrorio.smarthome.services;

import com.zenrorio.smarthome.assistant.alice.dto.VoiceAssistantServerDto;
import com.zenrorio.smarthome.controller.common.dto.ControllerCheckUpdateResponse;
import com.zenrorio.smarthome.controller.common.dto.DongleVersion;
import com.zenrorio.smarthome.controller.common.dto.LocalTokenTransfer;
import com.zenrorio.smarthome.controller.common.dto.ReceiverInfo;
import com.zenrorio.smarthome.controller.common.dto.Version;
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

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IInterfaceTransferAction {

    @POST("/v1.7/smarthome/timezone")
    Observable<Response<Void>> postTimezone(@Body TimezoneSetupTransfer timezoneSetupTransfer);

    @GET("/v1.7/smarthome/wifi")
    Observable<Response<List<WifiTransfer>>> getWifi();

    @POST("/v1.7/smarthome/wifi")
    Observable<Response<Void>> postWifi(@Body WifiSetupTransfer wifiSetupTransfer);

    /**
     * Sends the same request as the overload above, plus a NO_AUTHORIZATION header carrying the
     * given string, so the overload chosen at the call site decides whether that header goes out.
     */
    @POST("/v1.7/smarthome/wifi")
    Observable<Response<Void>> postWifi(@Header("NO_AUTHORIZATION") String header, @Body WifiSetupTransfer wifiSetupTransfer);

    @GET("/v1.3/smarthome/get_configuration")
    Observable<Response<RoomsItem>> getConfigurationRooms();

    @GET("/v1.3/smarthome/rooms")
    Observable<Response<List<Room>>> getRoomList();

    /**
     * room_id is substituted into the path, so id 5 requests /v1.3/smarthome/rooms/5, whereas
     * update and delete below send the id as a room_id query parameter on the collection path.
     */
    @GET("/v1.3/smarthome/rooms/{room_id}")
    Observable<Response<Room>> getInformationAboutRoom(@Path("room_id") int id);

    @PUT("/v1.3/smarthome/rooms")
    Observable<Response<Room>> updateRoom(@Query("room_id") int id, @Body Room room);

    @POST("/v1.3/smarthome/rooms")
    Observable<Response<Room>> createNewRoom(@Body Room room);

    @DELETE("/v1.3/smarthome/rooms")
    Observable<Response<Void>> removeRoom(@Query("room_id") int id);

    /**
     * Retrofit repeats the query parameter once per vararg element, so getGroupListById(3, 7)
     * requests groupdev?group_id=3&group_id=7, and with no arguments the parameter is left out
     * entirely.
     */
    @GET("/v1.3/smarthome/groupdev")
    Observable<Response<List<Group>>> getGroupListById(@Query("group_id") int ...id);

    /**
     * The zcl_attr_const=1 query is written into the path string, so it is sent on every call and
     * cannot be dropped or changed by the caller.
     */
    @GET("/v1.3/smarthome/groupdev?zcl_attr_const=1")
    Observable<Response<List<Group>>> getGroupList();

    @POST("/v1.3/smarthome/groupdev")
    Observable<Response<Group>> createNewGroup(@Body Group group);

    @PUT("/v1.3/smarthome/groupdev")
    Observable<Response<Group>> updateGroups(@Query("group_id") int id, @Body Group group);

    @DELETE("/v1.3/smarthome/groupdev")
    Observable<Response<Void>> removeGroup(@Query("group_id") int id);

    /**
     * Follows the same repetition rule as getGroupListById, with each vararg becoming its own
     * dev_id parameter; getDeviceList below is the form without any filter.
     */
    @GET("/v1.3/smarthome/devices")
    Observable<Response<List<Device>>> getDevicesList(@Query("dev_id") int ...id);

    @GET("/v1.3/smarthome/devices")
    Observable<Response<List<Device>>> getDeviceList();

    /**
     * Requests the same device collection as getDeviceList but always attaches the output_clstr=1
     * query written into the path.
     */
    @GET("/v1.3/smarthome/devices?output_clstr=1 ")
    Observable<Response<List<Device>>> getDevicesVersion();

    @PUT("/v1.3/smarthome/devices")
    Observable<Response<Device>> updateDevices(@Query("dev_id") int id, @Body Device device);

    @DELETE("/v1.3/smarthome/devices")
    Observable<Response<Void>> removeDevice(@Query("dev_id") int id);

    /**
     * Start and stop differ only in the last path segment, and both pass the unknown device id as
     * the undev_id query; removeUnknownDevice further down takes that kind of id in the path
     * instead.
     */
    @POST(" /v1.3/smarthome/unknown_devices/start")
    Observable<Response<Void>> startIdentifyDevice(@Query("undev_id") int unknownDeviceId);

    @POST(" /v1.3/smarthome/unknown_devices/stop")
    Observable<Response<Void>> stopIdentifyDevice(@Query("undev_id") int unknownDeviceId);

    @GET("/v1.3/smarthome/update_devices")
    Observable<Response<List<DeviceUpdate>>> getDeviceUpdates();

    @PUT("/v1.3/smarthome/update_devices")
    Observable<Response<Void>> putDeviceUpdates(@Query("dev_id") int id);

    @DELETE("/v1.3/smarthome/update_devices")
    Observable<Response<Void>> deleteDeviceUpdates(@Query("dev_id") int id);

    /**
     * Phone-number calls return Flowable rather than Observable; because each subscription makes a
     * single HTTP exchange, each stream emits at most one Response, so backpressure has little
     * effect here.
     */
    @GET("/v1.3/smarthome/phone_numbers")
    Flowable<Response<List<Contact>>> getContactList();

    @POST("/v1.3/smarthome/phone_numbers")
    Flowable<Response<Contact>> postContact(@Body Contact contact);

    @PUT("/v1.3/smarthome/phone_numbers")
    Flowable<Response<Contact>> putContact(@Query("phone_id") int idPhone, @Body Contact contact);

    @DELETE("/v1.3/smarthome/phone_numbers")
    Flowable<Response<Void>> deleteContact(@Query("phone_id") int idPhone);

    /**
     * Sends exactly the same PUT as putContact, since nothing in the request tells the two apart,
     * so any difference lies only in the Contact body the caller fills in.
     */
    @PUT("/v1.3/smarthome/phone_numbers")
    Flowable<Response<Contact>> putContactToConfirmCode(@Query("phone_id") int idPhone, @Body Contact contact);

    @GET("/v1.3/smarthome/statistics/electricity_tariff")
    Observable<Response<List<ElectricityTariff>>> getElectricityTariff();

    @GET("/v1.3/smarthome/check_srls")
    Observable<Response<List<CheckSrls>>> checkSrls();

    @GET
    Observable<Response<List<CheckSrls>>> checkSrls(@Url String fullUrl);

    @POST("/v1.3/smarthome/statistics/electricity_tariff")
    Observable<Response<ElectricityTariff>> createElectricityTariff(@Body ElectricityTariff energyStatistic);

    /**
     * The body parameter comes before the et_id query here, the reverse order of the other update
     * methods, which matters only for argument order at call sites.
     */
    @PUT("/v1.3/smarthome/statistics/electricity_tariff")
    Observable<Response<ElectricityTariff>> updateElectricityTariff(@Body ElectricityTariff energyStatistic, @Query("et_id") int id);

    @DELETE("/v1.3/smarthome/statistics/electricity_tariff")
    Observable<Response<Void>> deleteElectricityTariff(@Query("et_id") int idTariff);

    /**
     * The two overloads differ by arity: the three-argument form sends no dev_id, and the
     * four-argument form adds it before aggr_type, so (begin, end, 12, 1) asks for device 12 with
     * aggregation type 1.
     */
    @GET("/v1.3/smarthome/statistics/stat_days")
    Observable<Response<List<EnergyStatistic>>> getEnergyStatistic(@Query("date_begin") String dateBegin, @Query("date_end") String dateEnd,
                                                                   @Query("aggr_type") int aggrType);

    @GET("/v1.3/smarthome/statistics/stat_days")
    Observable<Response<List<EnergyStatistic>>> getEnergyStatistic(@Query("date_begin") String dateBegin, @Query("date_end") String dateEnd,
                                                                   @Query("dev_id") int idDevice, @Query("aggr_type") int aggrType);

    @GET("/v1.3/smarthome/mobile_registration")
    Flowable<Response<List<MobileRegistration>>> getMobileRegistration();

    @POST("/v1.3/smarthome/mobile_registration")
    Flowable<Response<MobileRegistration>> postMobileRegistration(@Body MobileRegistration mobileRegistration);

    @PUT("/v1.3/smarthome/mobile_registration")
    Flowable<Response<MobileRegistration>> putMobileRegistration(@Query("mobile_id") int idMobile, @Body MobileRegistration mobileRegistration);

    @DELETE("/v1.3/smarthome/mobile_registration")
    Flowable<Response<Void>> deleteMobileRegistration(@Query("mobile_id") int idMobile);

    /**
     * Returns a ModeListTransfer wrapper object rather than a bare list, unlike most other
     * collection GETs here.
     */
    @GET("/v1.3/smarthome/mode")
    Observable<Response<ModeListTransfer>> getModeList();

    @POST("/v1.3/smarthome/mode")
    Observable<Response<ModeTransfer>> createMode(@Body ModeTransfer modeTransferToCreate);

    @PUT("/v1.3/smarthome/mode")
    Observable<Response<ModeTransfer>> updateMode(@Query("mode_id") int idMode, @Body ModeTransfer modeTransferToCreate);

    /**
     * Sends both mode_id and param as query parameters, so deleteMode(4, 1) requests
     * mode?mode_id=4&param=1.
     */
    @DELETE("/v1.3/smarthome/mode")
    Observable<Response<Void>> deleteMode(@Query("mode_id") int idMode, @Query("param") int param);

    /**
     * The run state is fixed in the path: run_mode/1 here and run_mode/0 in deactivateMode below,
     * with the mode always chosen by the mode_id query.
     */
    @POST("/v1.3/smarthome/run_mode/1")
    Observable<Response<Void>> activateMode(@Query("mode_id") int idMode);

    @POST("/v1.3/smarthome/run_mode/0")
    Observable<Response<Void>> deactivateMode(@Query("mode_id") int idMode);

    @GET(" /v1.3/smarthome/scripts")
    Flowable<Response<List<ScriptTransfer>>> getScripts();

    @GET(" /v1.3/smarthome/scripts/get_scripts")
    Flowable<Response<ScriptsItemTransfer>> getScriptsItem();

    @POST(" /v1.3/smarthome/scripts")
    Flowable<Response<ScriptTransfer>> addScripts(@Body ScriptTransfer scriptTransfer);

    /**
     * Scripts and their schedulers, condition sensors and actions each use their own id parameter:
     * scrt_id selects the script when listing its children, while updating or deleting a child
     * uses that child's cond_id, cnsn_id or act_id.
     */
    @PUT("/v1.3/smarthome/scripts")
    Flowable<Response<ScriptTransfer>> changeScripts(@Query("scrt_id") int id, @Body ScriptTransfer scriptTransfer);

    @DELETE("/v1.3/smarthome/scripts")
    Flowable<Response<Void>> removeScripts(@Query("scrt_id") int scriptsID);

    @GET(" /v1.3/smarthome/scripts/scheduler")
    Flowable<Response<List<SchedulerTransfer>>> getSchedule(@Query("scrt_id") int scriptsID);

    @POST("/v1.3/smarthome/scripts/scheduler")
    Flowable<Response<SchedulerTransfer>> addSchedule(@Body SchedulerTransfer schedulerTransfer);

    @PUT("/v1.3/smarthome/scripts/scheduler")
    Flowable<Response<SchedulerTransfer>> changeParamScheduler(@Query("cond_id") int id, @Body SchedulerTransfer schedulerTransfer);

    @DELETE("/v1.3/smarthome/scripts/scheduler")
    Flowable<Response<Void>> removeSchedule(@Query("cond_id") int conditionId);

    @GET("/v1.3/smarthome/scripts/condition_sensor")
    Flowable<Response<List<ConditionSensorTransfer>>> getConditionSensors(@Query("scrt_id") int scriptsId);

    @POST("/v1.3/smarthome/scripts/condition_sensor")
    Flowable<Response<ConditionSensorTransfer>> setConditionSensors(@Body ConditionSensorTransfer conditionSensorTransfer);

    @PUT("/v1.3/smarthome/scripts/condition_sensor")
    Flowable<Response<ConditionSensorTransfer>> updateConditionSensors(@Query("cnsn_id") int id,
                                                                       @Body ConditionSensorTransfer conditionSensorTransfer);

    @DELETE("/v1.3/smarthome/scripts/condition_sensor")
    Flowable<Response<Void>> removeConditionSensors(@Query("cnsn_id") int condSensorId);

    @POST("/v1.3/smarthome/scripts/actions")
    Flowable<Response<ActionTransfer>> setActionForScripts(@Body ActionTransfer actionTransfer);

    @GET("/v1.3/smarthome/scripts/actions")
    Flowable<Response<List<ActionTransfer>>> getActionForScripts(@Query("scrt_id") int scriptsID);

    @PUT("/v1.3/smarthome/scripts/actions")
    Flowable<Response<ActionTransfer>> updateActionForScripts(@Query("act_id") int id, @Body ActionTransfer actionTransfer);

    @DELETE("/v1.3/smarthome/scripts/actions")
    Flowable<Response<Void>> removeActionForScripts(@Query("act_id") int idAction);

    @GET("/v1.3/smarthome/version")
    Observable<Response<Version>> getVersion();

    @GET("/v1.3/smarthome/dongle_version")
    Observable<Response<DongleVersion>> getDongleVersion();

    /**
     * Looks up scripts by phone_id and, like the other phone-number calls, returns a Flowable.
     */
    @GET("/v1.3/smarthome/scripts/get_scripts/used_recipients")
    Flowable<Response<RecipientsScenarioCheckResult>> checkContactForScenario(@Query("phone_id") int phoneID);

    /**
     * checkDevice and checkGroup hit the same used_devices path and differ only in the query name,
     * dev_id or group_id, so the parameter present is the only thing that tells the requests
     * apart.
     */
    @GET("/v1.3/smarthome/scripts/get_scripts/used_devices")
    Observable<Response<CheckConsist>> checkDevice(@Query("dev_id") int deviceID);

    @GET("/v1.3/smarthome/scripts/get_scripts/used_devices")
    Observable<Response<CheckConsist>> checkGroup(@Query("group_id") int groupID);

    @GET("/v1.3/smarthome/state")
    Observable<Response<WizardState>> getWizardState();

    /**
     * Follows the same header pattern as the second postWifi overload: the request is identical to
     * the one above plus the NO_AUTHORIZATION header.
     */
    @GET("/v1.3/smarthome/state")
    Observable<Response<WizardState>> getWizardState(@Header("NO_AUTHORIZATION") String header);

    @PUT("/v1.3/smarthome/state")
    Observable<Response<WizardState>> putWizardState(@Body WizardState wizardState);

    /**
     * This token call has only one form, so it always includes the NO_AUTHORIZATION header with
     * the value the caller passes.
     */
    @POST("/v1.3/smarthome/token")
    Observable<Response<Void>> postLocalToken(@Header("NO_AUTHORIZATION") String header, @Body LocalTokenTransfer localTokenTransfer);

    @POST("/v1.3/smarthome/opportunity")
    Observable<Response<Void>> postOpportunity(@Body Opportunity opportunity);

    @GET("/v1.3/smarthome/alice/voice_assistants")
    Observable<Response<List<VoiceAssistantServerDto>>> getVoiceAssistantList();

    @POST("/v1.3/smarthome/alice/voice_assistant")
    Observable<Response<VoiceAssistantServerDto>> postVoiceAssistant(@Body VoiceAssistantServerDto voiceAssistantServerDto);

    /**
     * Voice assistant pairs are identified by a String va_pair_id, unlike the int ids used by the
     * other resources.
     */
    @PUT("/v1.3/smarthome/alice/voice_assistant")
    Observable<Response<Void>> putVoiceAssistant(@Query("va_pair_id") String id, @Body VoiceAssistantServerDto voiceAssistantServerDto);

    @DELETE("/v1.3/smarthome/alice/voice_assistant")
    Observable<Response<Void>> deleteVoiceAssistant(@Query("va_pair_id") String id);

    @POST("/v1.3/smarthome/reset")
    Observable<Response<Void>> fireReset();

    /**
     * getCallsData and getCallsDataResponseCode build identical requests, with the pairing int
     * filling the path segment, so 1 requests unknown_devices/1.
     */
    @GET("/v1.3/smarthome/unknown_devices/{pairing}")
    Observable<Response<List<Device>>> getCallsData(@Path("pairing") int pairing);

    @GET("/v1.3/smarthome/unknown_devices/{pairing}")
    Observable<Response<List<Device>>> getCallsDataResponseCode(@Path("pairing") int pairing);

    /**
     * The unknown device id goes into the path here, not into the undev_id query used by the start
     * and stop calls.
     */
    @DELETE("/v1.3/smarthome/unknown_devices/{undev_id}")
    Observable<Response<Void>> removeUnknownDevice(@Path("undev_id") int unknownDeviceId);

    @GET("/v1.3/smarthome/receiver-info")
    Observable<Response<ReceiverInfo>> getReceiverInfo();

    @GET("/v1.3/smarthome/receiver-info")
    Observable<Response<ReceiverInfo>> getReceiverInfo(@Header("NO_AUTHORIZATION") String header);

    /**
     * The update calls use v1.7 paths: check_update returns a ControllerCheckUpdateResponse, while
     * force_check_update and apply_update return no body that is read.
     */
    @GET("/v1.7/smarthome/check_update")
    Observable<Response<ControllerCheckUpdateResponse>> checkUpdate();

    @GET("/v1.7/smarthome/force_check_update")
    Observable<Response<Void>> forceCheckUpdate();

    @POST("/v1.7/smarthome/apply_update")
    Observable<Response<Void>> applyUpdate();

    /**
     * Takes no parameters, so the DELETE applies to the searching_process resource as a whole.
     */
    @DELETE("/v1.3/smarthome/searching_process")
    Observable<Response<Void>> stopSearchUnknownDevices();

    /**
     * Retrofit omits null query values, so any boxed filter here can be skipped by passing null.
     * String dates route to the v1.3 path and Long dates to v1.4, so passing null literals for
     * both dates matches both overloads and needs a cast to compile.
     */
    @GET("/v1.3/smarthome/statistics/event")
    Observable<Response<StatisticsRootItem>> getStatistics(@Query("date_begin") String dateBegin, @Query("date_end") String dateEnd, @Query("max_count") Integer maxCount, @Query("event_name") String eventName, @Query("object_type") String objectType, @Query("object_id") Integer objectId);

    @GET("/v1.4/smarthome/statistics/event")
    Observable<Response<StatisticsRootItem>> getStatistics(@Query("date_begin") Long dateBegin, @Query("date_end") Long dateEnd, @Query("max_count") Integer maxCount, @Query("event_name") String eventName, @Query("object_type") String objectType, @Query("object_id") Integer objectId);

    /**
     * Posting and listing key fobs share the configure_button path and differ only by HTTP method.
     */
    @POST("/v1.3/smarthome/configure_button")
    Observable<Response<Void>> postKeyfob(@Body KeyfobServerDTO keyfobServerDTO);

    @GET("/v1.3/smarthome/configure_button")
    Observable<Response<List<KeyfobServerDTO>>> getKeyfobList();

    @GET("/api/updates/smarthome-preset/{application}/download/")
    @Streaming
    Observable<Response<ResponseBody>> downloadScriptTemplates(@Header("CUSTOM_AUTHORIZATION_BASIC") String authorizationHeader,
                                                               @Path("application") String applicationCode);

    @GET("/api/updates/smarthome-preset/{application}/")
    Observable<Response<ResponseBody>> checkScriptTemplateUpdates(@Header("CUSTOM_AUTHORIZATION_BASIC") String authorizationHeader,
                                                                  @Path("application") String applicationCode);
}
