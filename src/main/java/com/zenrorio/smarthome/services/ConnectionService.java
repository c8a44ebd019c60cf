/*
 * Wraps the controller's REST endpoints in RxJava chains and decides how connection errors are
 * handled. Most public methods follow the same path. They emit the current controller id, turn it
 * into an IInterfaceTransferAction through requestObservableWrapper, call one endpoint, and pass
 * the Retrofit Response to ConnectionErrorHandler together with the shared iWizardRouter. Every
 * Retrofit instance reuses the one OkHttpClient built in the constructor, so logging and the auth
 * interceptor apply to all of them. The static checkRetry family is the handler for the retryWhen
 * calls. For each error it chooses between a recovery dialog, a toast, an empty signal or passing
 * the error on.
 */
package com.zenrorio.smarthome.services;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.assistant.alice.dto.VoiceAssistantServerDto;
import com.zenrorio.smarthome.common.rest.CloudException;
import com.zenrorio.smarthome.common.rest.SMHMockException;
import com.zenrorio.smarthome.common.util.CommonConstants;
import com.zenrorio.smarthome.controller.common.dto.ControllerCheckUpdateResponse;
import com.zenrorio.smarthome.controller.common.dto.DongleVersion;
import com.zenrorio.smarthome.controller.common.dto.LocalTokenTransfer;
import com.zenrorio.smarthome.controller.common.dto.ReceiverInfo;
import com.zenrorio.smarthome.controller.common.dto.Version;
import com.zenrorio.smarthome.controller.common.dto.WizardState;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.service.dto.CheckSrls;
import com.zenrorio.smarthome.controller.timezone.dto.TimezoneSetupTransfer;
import com.zenrorio.smarthome.controller.wifi.dto.WifiSetupTransfer;
import com.zenrorio.smarthome.controller.wifi.dto.WifiTransfer;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobServerDTO;
import com.zenrorio.smarthome.device.list.dto.transfer.CheckConsist;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.device.list.dto.transfer.opportunity.Opportunity;
import com.zenrorio.smarthome.device.list.util.DeviceHelper;
import com.zenrorio.smarthome.modes.dto.ModeListTransfer;
import com.zenrorio.smarthome.modes.dto.ModeTransfer;
import com.zenrorio.smarthome.room.dto.Room;
import com.zenrorio.smarthome.room.dto.RoomsItem;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorTransfer;
import com.zenrorio.smarthome.scripts.dto.SchedulerTransfer;
import com.zenrorio.smarthome.scripts.dto.ScriptTransfer;
import com.zenrorio.smarthome.scripts.dto.ScriptsItemTransfer;
import com.zenrorio.smarthome.scripts.dto.transfer.ActionTransfer;
import com.zenrorio.smarthome.scripts.model.ScriptTemplateHelper;
import com.zenrorio.smarthome.scripts.utils.TemplateConstants;
import com.zenrorio.smarthome.settings.notify.push.dto.MobileRegistration;
import com.zenrorio.smarthome.settings.notify.sms.dto.Contact;
import com.zenrorio.smarthome.settings.notify.sms.dto.RecipientsScenarioCheckResult;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsRootItem;
import com.zenrorio.smarthome.statistic.events.utils.EventHelper;
import com.zenrorio.smarthome.statistic.spendings.dto.ElectricityTariff;
import com.zenrorio.smarthome.statistic.spendings.dto.EnergyStatistic;
import com.zenrorio.smarthome.updates.device.dto.DeviceUpdate;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.ConnectionRecovery;
import com.jalbenia.authorization.connection.AuthControllerConnect;
import com.jalbenia.smarthome.core.connectivity.DeviceConnectivityHelper;
import com.jalbenia.smarthome.core.connectivity.NetworkStateDTO;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Used mainly through getInstance, which keeps one lazily created instance. The constructor is
 * public, though, and each call to it builds its own OkHttpClient.
 */
public class ConnectionService implements IActionConnectionService {
    /**
     * Log tag for every diagnostic message here, including the retry-cancel and recovery-skip
     * messages.
     */
    private static final String TAG = "Test";

    /**
     * Set through setiWizardRouter and null until then. It is read when each lambda runs, not when
     * a chain is built, so the value current at subscription goes to ConnectionErrorHandler and to
     * getContext.
     */
    private IWizardRouter iWizardRouter;
    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static ConnectionService instance;
    /**
     * Built once in the constructor and passed to every Retrofit instance made by
     * getInterfaceTransferAction and getInterfaceTransferActionLight, so they share its
     * interceptors and connection pool.
     */
    private OkHttpClient httpClient;

    public ConnectionService() {

        // Starts from a default client's settings. Nothing here changes timeouts, so OkHttp's
        // defaults apply to every request.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        Context appContext = Application.getContext();
        // Full body logging is on only for a debuggable build. If Application.getContext() is
        // still null when this runs, the level is NONE, and it stays NONE because the interceptor
        // is not kept anywhere that could change it later.
        boolean debuggable = appContext != null && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order they are added. Logging therefore sees each
        // request before the auth interceptor runs, and sees the response after it.
        builder.addInterceptor(logging);

        builder.addInterceptor(AuthControllerConnect.getInstance().getConnectionInterceptor());
        httpClient = builder.build();
    }

    /**
     * The first call decides when the constructor runs, and so whether the application context is
     * ready for the logging decision above.
     */
    public static ConnectionService getInstance() {
        if (null == instance) {
            instance = new ConnectionService();
        }
        return instance;
    }

    /**
     * Chooses the Context used for recovery dialogs. The router's activity wins when a router is
     * set. Otherwise the application context is used, and it can be null: that case is only
     * logged, and null is returned to the caller.
     */
    private Context getContext() {
        Context context;

        if (iWizardRouter != null) {
            context = iWizardRouter.getAppCompatActivity();
        } else {

            // workaround for cases when connection service called without set context from presenter
            context = Application.getContext();
            if (context == null) {
                Log.e(TAG, "connection service. get context error: context is NULL");
            }

        }

        return context;
    }


    /**
     * Overload that always disconnects the controller socket as well.
     */
    public boolean setNullInterfaceTransferAction() {
        return setNullInterfaceTransferAction(true);
    }

    /**
     * Its only effect is the optional socket disconnect through ControllerSocketManager. The
     * result is true on every path, so callers cannot use it to detect failure.
     */
    public boolean setNullInterfaceTransferAction(boolean addSocketDisconnect) {
        if (addSocketDisconnect) {
            ControllerSocketManager.getInstance().disconnectSocket();
        }
        return true;
    }

    /**
     * Lets other code reuse the same client, so its requests get the same logging and auth
     * interceptors.
     */
    public OkHttpClient getHttpClient() {
        return httpClient;
    }


    /**
     * Works out the connection for the current receiver model through IModelReceiverAction on
     * every call, so after a receiver switch the next request already goes to the new address.
     */
    public IInterfaceTransferAction getInterfaceTransferAction() {
        return getInterfaceTransferAction(IModelReceiverAction.getCurrentConnection(this, IModelReceiverAction.getCurrentReceiverModel()));
    }

    /**
     * Builds a new Retrofit instance on each call. AuthControllerConnect turns the connection info
     * into the base URL, and the RxJava2 adapter, the Gson converter and the shared client are
     * attached. Retrofit rejects a base URL whose path does not end in "/", so configureConnection
     * must return one that does, or build() throws.
     */
    public IInterfaceTransferAction getInterfaceTransferAction(ConnectionInfoDTO infoDTO) {
        // Uses Application.getContext() directly rather than getContext(), so the router's
        // activity never reaches configureConnection.
        String baseUrl = AuthControllerConnect.getInstance().configureConnection(infoDTO, Application.getContext());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        IInterfaceTransferAction iTransfer = retrofit.create(IInterfaceTransferAction.class);

        return iTransfer;
    }

    /**
     * Defaults enableRetryWhen to true, so the connection type is checked and recovery UI can
     * appear. Suited to being passed straight into Observable.retryWhen.
     */
    public static Observable checkRetry(Observable<? extends Throwable> errorObservable, Context context) {
        return ConnectionService.checkRetry(errorObservable, context, true);
    }

    /**
     * Flowable counterpart of the overload above, also with enableRetryWhen set to true.
     */
    public static Flowable checkRetryFlowable(Flowable<? extends Throwable> errorObservable, Context context) {
        return ConnectionService.checkRetryFlowable(errorObservable, context, true);
    }

    /**
     * Moves the error stream into a Flowable with an unbounded buffer, runs the shared logic with
     * the timeout toast turned off, then converts back. The Observable callers of retryWhen
     * therefore get the same rules as the Flowable callers.
     */
    public static Observable checkRetry(Observable<? extends Throwable> errorObservable, Context context, boolean enableRetryWhen) {
        return ConnectionService.checkRetry(errorObservable.toFlowable(BackpressureStrategy.BUFFER), context, enableRetryWhen, false).toObservable();
    }

    /**
     * Flowable form with the timeout toast turned off, so a SocketTimeoutException goes to the
     * general network branch and opens the recovery dialog.
     */
    public static Flowable checkRetryFlowable(Flowable<? extends Throwable> errorObservable, final Context context, final boolean enableRetryWhen) {
        return checkRetry(errorObservable, context, enableRetryWhen, false);
    }

    /**
     * check connection timeout
     * @param errorObservable incoming error observable
     * @param context app context
     * @param enableRetryWhen see [ConnectionService.checkRetry]
     * @param socketTimeoutMessage should we display SocketTimeoutException message?
     * @return error observable
     */
    public static Flowable checkRetry(Flowable<? extends Throwable> errorObservable, final Context context, final boolean enableRetryWhen, boolean socketTimeoutMessage) {
        // When handling is on, the connection type is read on the computation scheduler once, when
        // retryWhen subscribes to this handler, and that one value governs every later error in
        // the chain. When handling is off, each error is re-emitted as an error, which ends the
        // retryWhen chain with that error instead of resubscribing.
        return (enableRetryWhen) ?
                Flowable.fromCallable(IModelReceiverAction::getCurrentConnectionType).subscribeOn(Schedulers.computation()).flatMap(connectionType -> ConnectionService.checkRetry(errorObservable, socketTimeoutMessage, connectionType, context).observeOn(Schedulers.computation())):
                errorObservable.flatMap(Flowable::error).observeOn(Schedulers.computation());
    }

    /**
     * Turns each upstream error into the retryWhen signal. Any item that ConnectionRecovery.show
     * emits makes the request resubscribe. Flowable.empty emits nothing for that error, so the
     * request is neither retried nor failed. Flowable.error ends the chain. Any non-zero
     * connection type counts as a connected receiver.
     */
    private static Flowable checkRetry(Flowable<? extends Throwable> errorObservable, boolean socketTimeoutMessage, final int connectionType, final Context context) {
        boolean isReceiverConnected = connectionType != 0;

        Flowable flowable;
        if (isReceiverConnected) {
            flowable = errorObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(throwable -> {

                            if (throwable instanceof CloudException) {
                                CloudException cloudException = ((CloudException) throwable);

                                // Example: the exception does not ask for a dialog and a recovery
                                // dialog is already showing. The condition is false, so control
                                // falls to the final error line and the request fails without a
                                // second dialog.
                                if (cloudException.isShowDialog() || !ConnectionRecovery.getInstance().isShowing()) {                       // показать если разрешено в самой ошибке - или если другого диалога еще не было
                                    return ConnectionRecovery.getInstance().show(context, cloudException.getCloudError().getMessage(), true).toFlowable(BackpressureStrategy.BUFFER);
                                }
                            } else if (socketTimeoutMessage && throwable instanceof SocketTimeoutException) {
                                Utils.showErrorToast(R.string.connection_error_timeout_message);
                                return Flowable.error(new SMHMockException(throwable));
                            } else if ((throwable instanceof ConnectException) || (throwable instanceof SocketTimeoutException) || (throwable instanceof NoRouteToHostException) || (throwable instanceof HttpException) || (throwable instanceof UnknownHostException)) {

                                // While the connection-list screen is open, recovery is suppressed
                                // and nothing is signalled for this error.
                                if (CommonConstants.isIsConnectionListOpen()) {
                                    Log.w(TAG, "connection recover skipped: connecting to receiver is opened");
                                    return Flowable.empty();
                                }

                                // Network state is read when the error arrives, so the dialog
                                // reflects the device's connectivity at that moment.
                                NetworkStateDTO networkState = DeviceConnectivityHelper.getNetworkState(context);
                                return ConnectionRecovery.getInstance().show(context, connectionType, networkState, true).toFlowable(BackpressureStrategy.BUFFER);
                            }
                            // Any other error ends the retry with the original throwable. That
                            // includes a CloudException whose dialog was suppressed above.
                            return Flowable.error(throwable);
                        });
        } else {
            Log.d(TAG, "connection recover skipped: receiver disconnected");
            // With no receiver connected, every error passes through unchanged and no dialog is
            // shown.
            flowable = errorObservable.flatMap(Flowable::error);
        }
        // Signals are delivered on the computation scheduler, so the resubscription that follows
        // does not start on the main thread.
        return flowable.observeOn(Schedulers.computation());
    }

    /**
     * Observable form with no explicit connection, so the receiver-change check applies.
     */
    public Observable<IInterfaceTransferAction> requestObservableWrapper(final String iInitialReceiver) {
        return requestObservableWrapperFlowable(iInitialReceiver, null).toObservable();
    }

    /**
     * Flowable form with no explicit connection, so the receiver-change check applies.
     */
    public Flowable<IInterfaceTransferAction> requestObservableWrapperFlowable(final String iInitialReceiver){
        return requestObservableWrapperFlowable(iInitialReceiver, null);
    }

    /**
     * Observable form that accepts explicit connection info. Non-null info skips the
     * receiver-change check.
     */
    public Observable<IInterfaceTransferAction> requestObservableWrapper(final String iInitialReceiver, ConnectionInfoDTO infoDTO) {
        return requestObservableWrapperFlowable(iInitialReceiver, infoDTO).toObservable();
    }

    /**
     * Builds the transfer interface lazily on the io scheduler at subscription. Because
     * RxJava2CallAdapterFactory.create() makes synchronous calls, the endpoint call chained after
     * it also runs on io. With explicit connection info, no receiver check is made. A null from
     * the callable makes the Maybe complete empty, so nothing downstream runs and the chain
     * completes without a value or an error.
     */
    public Flowable<IInterfaceTransferAction> requestObservableWrapperFlowable(final String iInitialReceiver, ConnectionInfoDTO infoDTO) {
        return Maybe.fromCallable(() -> {
            IInterfaceTransferAction currentAction;

            if (infoDTO != null) {
                currentAction = getInterfaceTransferAction(infoDTO);
            } else {
                currentAction = getInterfaceTransferAction();
                String currentController = getCurrentController();
                // Both ids must be non-null, because isEmpty and equals are called on them. An
                // empty initial id turns the check off. Example: a chain built while receiver A
                // was current is subscribed after the user picked B. The log then shows old A and
                // current B, and no request is sent.
                if (!iInitialReceiver.isEmpty() && !currentController.equals(iInitialReceiver)) {
                    Log.d(TAG, String.format("request retry canceled. receiver changed: old - %s, current - %s", iInitialReceiver, currentController));
                    currentAction = null;
                }
            }

            return currentAction;

        })
                .subscribeOn(Schedulers.io())
                .toFlowable()
                .filter(iInterfaceTransferAction -> iInterfaceTransferAction != null);
    }


    @Override
    public Observable<Room> pushNewRoom(final Room oRoom) {
        // Pattern for most methods below. Observable.just evaluates getCurrentController when the
        // chain is built, not when it is subscribed, so a receiver switch between the two cancels
        // the request inside requestObservableWrapper.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.createNewRoom(oRoom))
                .flatMap(response -> ConnectionErrorHandler.getResponseBody(response, iWizardRouter));
    }

    @Override
    public Observable<Boolean> removeDevice(final int iDevId) {
        // The raw response goes straight to checkEmptyResponse with no ConnectionErrorHandler
        // step, so the Boolean comes from checkEmptyResponse alone.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.removeDevice(iDevId))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Observable<Boolean> removeGroup(final int iGroupId) {
        // Same direct checkEmptyResponse mapping as removeDevice, with the group id.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.removeGroup(iGroupId))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Observable<Room> updateRoom(final Room oRoom) {
        // The room's own id is read inside the lambda, so oRoom must carry the id of the room to
        // change. A null oRoom surfaces as an onError at subscription rather than a throw here.
        return Observable.just(getCurrentController()).flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.updateRoom(oRoom.getRoomId(), oRoom))
                .flatMap(response -> ConnectionErrorHandler.getResponseBody(response, iWizardRouter));
    }

    @Override
    public Observable<Group> pushNewGroup(final Group oGroup) {
        // Sends the whole group object and emits whatever body
        // ConnectionErrorHandler.getResponseBody yields for the response.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.createNewGroup(oGroup))
                .flatMap(response -> ConnectionErrorHandler.getResponseBody(response, iWizardRouter));
    }

    @Override
    public Observable<Device> updateDevice(final Device oDevice) {
        // Keyed by oDevice.getDevId(), which is read when the lambda runs. The device object is
        // sent alongside the id.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.updateDevices(oDevice.getDevId(), oDevice))
                .flatMap(response -> ConnectionErrorHandler.getResponseBody(response, iWizardRouter));
    }


    @Override
    public Observable<Device> getDeviceData(int iCountDevice) {
        return null;
    }

    @Override
    public Observable<Group> updateGroup(final Group oGroup) {
        // retryWhen sits before response handling, so it covers only errors raised up to the
        // endpoint call. Errors raised later by ConnectionErrorHandler are not retried. On
        // recovery the chain resubscribes from requestObservableWrapper, and the controller id
        // stays the one captured when the chain was built. getContext is called when the handler
        // is set up at subscription.
        return Observable.just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.updateGroups(oGroup.getGroupId(), oGroup))
                .retryWhen(observable -> ConnectionService.checkRetry(observable, getContext()))
                .flatMap(response -> ConnectionErrorHandler.getResponseBody(response, iWizardRouter));
    }

    @Override
    public Observable<List<Device>> getUnknownDevices(int iTypeRequest) {
        // Sends iTypeRequest to the getCallsData endpoint and emits the device list body.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.getCallsData(iTypeRequest))
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBody(listResponse, iWizardRouter));
    }

    @Override
    public Observable<Response<List<Device>>> getCallsDataResponseCode(int iType) {
        // Passes the whole Response through getResponse instead of unwrapping the body, so callers
        // can read the status code.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.getCallsDataResponseCode(iType))
                .flatMap(listResponse -> ConnectionErrorHandler.getResponse(listResponse, iWizardRouter));
    }

    @Override
    public Observable<List<Room>> getRoomList() {
        // Same pattern, with no arguments beyond the current receiver.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getRoomList)
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBody(listResponse, iWizardRouter));
    }

    @Override
    public Observable<List<Group>> getGroupList() {
        // Same pattern as getRoomList, for groups.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getGroupList)
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBody(listResponse, iWizardRouter));
    }

    @Override
    public Observable<List<Device>> getDeviceList() {
        // Same pattern as getRoomList, for devices. Unlike getDevicesList, no version data is
        // merged in.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getDeviceList)
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBody(listResponse, iWizardRouter));
    }

    @Override
    public Observable<Boolean> deleteRoom(int iRoomId) {
        // Runs getResponse first and checkEmptyResponse second, so ConnectionErrorHandler sees the
        // response before it is reduced to a Boolean.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.removeRoom(iRoomId))
                .flatMap(responseBodyResponse -> ConnectionErrorHandler.getResponse(responseBodyResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Observable<Boolean> postOpportunity(Opportunity opportunity) {
        // Same getResponse-then-checkEmptyResponse path as deleteRoom. The sibling
        // postOpportunitySameThread avoids the io scheduler hop.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.postOpportunity(opportunity))
                .flatMap(responseBodyResponse -> ConnectionErrorHandler.getResponse(responseBodyResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Observable<List<Group>> getInformationAboutGroup(int... iGroup) {
        // The varargs arrive as an int array. With no ids the array is empty and is still sent.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.getGroupListById(iGroup))
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBody(listResponse, iWizardRouter));
    }

    @Override
    public Observable<List<Device>> getDevicesList(int... iDevId) {
        // Runs two requests in sequence. After the device list arrives, getDevicesVersion is built
        // and called from inside the flatMap, which captures the controller id at that later
        // moment. DeviceHelper.addVersionCluster then merges the versions into the same list, and
        // that list is emitted. If the version request fails, the whole call fails.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.getDevicesList(iDevId))
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBody(listResponse, iWizardRouter))
                .flatMap(devices -> {
                    return getDevicesVersion().map(deviceList -> {
                        DeviceHelper.addVersionCluster(devices, deviceList);
                        return devices;
                    });
                });
    }

    @Override
    public Observable<List<Device>> getDevicesVersion() {
        // Fetches the version data that getDevicesList and getConfigurationRooms merge into their
        // results.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getDevicesVersion)
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBody(listResponse, iWizardRouter));
    }

    @Override
    public Observable<List<Device>> getDeviceById(int... iDevId) {
        // Same endpoint as getDevicesList but without the version merge, so it costs one request
        // instead of two.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.getDevicesList(iDevId))
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBody(listResponse, iWizardRouter));
    }

    @Override
    public Observable<Boolean> stopSearchUnknownDevices() {
        // Maps the raw response directly to a Boolean, like removeDevice.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::stopSearchUnknownDevices)
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Observable<RoomsItem> getConfigurationRooms() {
        // After the rooms arrive, one version list is fetched and merged into the devices of every
        // group in every room. Example: two rooms with three groups each give six
        // addVersionCluster calls against the same version list. The loops need non-null room and
        // group lists.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getConfigurationRooms)
                .flatMap(responseBodyResponse -> ConnectionErrorHandler.getResponseBody(responseBodyResponse, iWizardRouter))
                .flatMap(roomsItem -> {
                    return getDevicesVersion().map(deviceList -> {
                        for (Room room : roomsItem.getRooms()) {
                            for (Group group : room.getGroups()) {
                                DeviceHelper.addVersionCluster(group.getDevices(), deviceList);
                            }
                        }
                        return roomsItem;
                    });
                });
    }

    @Deprecated
    public Observable<Version> getVersion() {
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getVersion)
                .flatMap(versionTransfer -> ConnectionErrorHandler.getResponseBody(versionTransfer, iWizardRouter));
    }

    @Override
    public Observable<DongleVersion> getDongleVersion() {
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getDongleVersion)
                .flatMap(versionTransfer -> ConnectionErrorHandler.getResponseBody(versionTransfer, iWizardRouter));
    }


    @Override
    public Observable<DongleVersion> getDongleVersion(ConnectionInfoDTO connectionInfo) {
        // With connection info supplied, requestObservableWrapper skips the receiver check, so the
        // controller id captured here is passed along but not compared.
        return Observable.just(getCurrentController())
                .flatMap(receiverId -> requestObservableWrapper(receiverId, connectionInfo))
                .flatMap(IInterfaceTransferAction::getDongleVersion)
                .flatMap(versionTransfer -> ConnectionErrorHandler.getResponseBody(versionTransfer, iWizardRouter));

    }

    @Override
    public Observable<Boolean> startIdentifyUnknownDevice(int iUnknownDeviceId) {
        // Wraps the id request in getResponse and then reduces it to a Boolean with
        // checkEmptyResponse.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.startIdentifyDevice(iUnknownDeviceId))
                .flatMap(responseBodyResponse -> ConnectionErrorHandler.getResponse(responseBodyResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Observable<Boolean> stopIdentifyUnknownDevice(int iUnknownDeviceId) {
        // Mirror of startIdentifyUnknownDevice, calling stopIdentifyDevice instead.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.stopIdentifyDevice(iUnknownDeviceId))
                .flatMap(responseBodyResponse -> ConnectionErrorHandler.getResponse(responseBodyResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Flowable<ScriptsItemTransfer> getScriptsItem() {
        // The script methods that follow use the Flowable wrapper and the Flowable forms of
        // ConnectionErrorHandler. Otherwise they follow the same capture, wrap, call and handle
        // steps as the Observable methods.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(IInterfaceTransferAction::getScriptsItem)
                .flatMap(scriptsItemTransferResponse -> ConnectionErrorHandler.getResponseBodyFlowable(scriptsItemTransferResponse, iWizardRouter));
    }

    @Override
    public Flowable<List<ScriptTransfer>> getScripts() {
        // Fetches every script of the current receiver as a list.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(IInterfaceTransferAction::getScripts)
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBodyFlowable(listResponse, iWizardRouter));
    }

    @Override
    public Flowable<ScriptTransfer> addScripts(ScriptTransfer oScript) {
        // Sends the whole script and emits the body returned for it.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.addScripts(oScript))
                .flatMap(response -> ConnectionErrorHandler.getResponseBodyFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<ScriptTransfer> changeScripts(ScriptTransfer oScript) {
        // Keyed by oScript.getScrtId(), read when the lambda runs.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.changeScripts(oScript.getScrtId(), oScript))
                .flatMap(response -> ConnectionErrorHandler.getResponseBodyFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<List<SchedulerTransfer>> getSchedule(int iScriptId) {
        // Lists the schedules that belong to the given script id.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.getSchedule(iScriptId))
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBodyFlowable(listResponse, iWizardRouter));
    }

    @Override
    public Flowable<List<ConditionSensorTransfer>> getConditionSensor(int iCondId) {
        // Lists the condition sensors for the given condition id.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.getConditionSensors(iCondId))
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBodyFlowable(listResponse, iWizardRouter));
    }

    @Override
    public Flowable<ConditionSensorTransfer> updateConditionSensors(ConditionSensorTransfer oConditionSensor) {
        // Keyed by getCnsnId() on the sensor object, which is sent alongside it.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.updateConditionSensors(oConditionSensor.getCnsnId(), oConditionSensor))
                .flatMap(response -> ConnectionErrorHandler.getResponseBodyFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<Boolean> removeConditionSensors(int iConditionId) {
        // Uses getResponseFlowable and then checkEmptyResponse, the Flowable counterpart of
        // deleteRoom's path.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.removeConditionSensors(iConditionId))
                .flatMap(responseBodyResponse -> ConnectionErrorHandler.getResponseFlowable(responseBodyResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Flowable<List<ActionTransfer>> getActionForScripts(int iScriptId) {
        // Lists the actions of the given script.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.getActionForScripts(iScriptId))
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBodyFlowable(listResponse, iWizardRouter));
    }

    @Override
    public Flowable<ActionTransfer> updateActionForScripts(ActionTransfer oActions) {
        // Keyed by oActions.getActId(), with the action sent as well.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.updateActionForScripts(oActions.getActId(), oActions))
                .flatMap(response -> ConnectionErrorHandler.getResponseBodyFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<ActionTransfer> setActionForScripts(ActionTransfer oActions) {
        // Creates an action. No id is passed apart from the object itself.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.setActionForScripts(oActions))
                .flatMap(response -> ConnectionErrorHandler.getResponseBodyFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<Boolean> removeActionForScripts(int iActId) {
        // Same delete path as removeConditionSensors, with the action id.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.removeActionForScripts(iActId))
                .flatMap(responseBodyResponse -> ConnectionErrorHandler.getResponseFlowable(responseBodyResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Flowable<ConditionSensorTransfer> setConditionSensors(ConditionSensorTransfer oConditionSensor) {
        // Creates a condition sensor from the object alone.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.setConditionSensors(oConditionSensor))
                .flatMap(response -> ConnectionErrorHandler.getResponseBodyFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<SchedulerTransfer> addSchedule(SchedulerTransfer oScheduler) {
        // Creates a schedule from the object alone.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.addSchedule(oScheduler))
                .flatMap(response -> ConnectionErrorHandler.getResponseBodyFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<SchedulerTransfer> updateSchedule(SchedulerTransfer oScheduler) {
        // Keyed by the scheduler's getCondId() and sent to changeParamScheduler, so the object
        // must carry the condition id of the schedule to change.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.changeParamScheduler(oScheduler.getCondId(), oScheduler))
                .flatMap(response -> ConnectionErrorHandler.getResponseBodyFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<Boolean> removeScripts(int iScrtId) {
        // Delete path shared with the other script removals: getResponseFlowable, then
        // checkEmptyResponse.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.removeScripts(iScrtId))
                .flatMap(responseBodyResponse -> ConnectionErrorHandler.getResponseFlowable(responseBodyResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Flowable<Boolean> removeSchedule(int iCondId) {
        // Same delete path, keyed by condition id.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.removeSchedule(iCondId))
                .flatMap(responseBodyResponse -> ConnectionErrorHandler.getResponseFlowable(responseBodyResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Observable<Response<ResponseBody>> checkScriptTemplateUpdates(String appInfo) {
        // Does not involve the receiver at all. A client is built for the fixed template URL, the
        // authorization value comes from ScriptTemplateHelper, and the raw Response is returned
        // with no ConnectionErrorHandler step or receiver check. Both values are computed when
        // this method is called, while the HTTP request runs at subscription.
        return getInterfaceTransferActionLight(TemplateConstants.TEMPLATES_CHECK_URL)
                .checkScriptTemplateUpdates(ScriptTemplateHelper.getAuthorization(), appInfo);
    }

    @Override
    public Observable<Response<ResponseBody>> downloadScriptTemplates(String appInfo) {
        // Same direct, receiver-independent call as checkScriptTemplateUpdates, against the
        // template download URL.
        return getInterfaceTransferActionLight(TemplateConstants.TEMPLATES_GET_URL)
                .downloadScriptTemplates(ScriptTemplateHelper.getAuthorization(), appInfo);
    }

    @Override
    public Observable<CheckConsist> checkDevice(final int iDevId) {
        // Standard pattern. The emitted CheckConsist is whatever body the device check returns.
        return Observable.just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interfaceAction -> interfaceAction.checkDevice(iDevId))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponseBody(responseResponse, iWizardRouter));
    }

    @Override
    public Observable<CheckConsist> checkGroup(final int iGroupId) {
        // Group counterpart of checkDevice.
        return Observable.just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interfaceAction -> interfaceAction.checkGroup(iGroupId))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponseBody(responseResponse, iWizardRouter));
    }
    @Override
    public Observable<ReceiverInfo> getReceiverInfo() {
        // Defaults to the checked path through ConnectionErrorHandler.
        return getReceiverInfo(true);
    }

    @Override
    public Observable<ReceiverInfo> getReceiverInfo(boolean enableCheck) {
        // The enableCheck flag is captured by the lambda and chooses the response handling in the
        // private overload.
        return Observable.just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getReceiverInfo)
                .flatMap(response -> getReceiverInfo(response, enableCheck));
    }

    /**
     * With enableCheck, the response goes through ConnectionErrorHandler. Without it, a 2xx
     * response yields the body, and any other status becomes an HttpException that carries the
     * response, so the caller receives a plain error instead of the handler's treatment.
     */
    private Observable<ReceiverInfo> getReceiverInfo(Response<ReceiverInfo> receiverInfoResponse, boolean enableCheck) {

        if (enableCheck) {
            return ConnectionErrorHandler.getResponseBody(receiverInfoResponse, iWizardRouter);
        }

        if (receiverInfoResponse.isSuccessful()) {
            return Observable.just(receiverInfoResponse.body());
        }

        return Observable.error(new HttpException(receiverInfoResponse));
    }

    @Override
    public Observable<ReceiverInfo> getReceiverInfo(ConnectionInfoDTO connectionInfo) {
        // Explicit connection info skips the receiver check. The response is still handled by
        // ConnectionErrorHandler.
        return Observable.just(getCurrentController())
                .flatMap(receiverId -> requestObservableWrapper(receiverId, connectionInfo))
                .flatMap(IInterfaceTransferAction::getReceiverInfo)
                .flatMap(response -> ConnectionErrorHandler.getResponseBody(response, iWizardRouter));
    }

    /**
     * Builds the client the same way as getInterfaceTransferAction, but takes the base URL from
     * the caller with no AuthControllerConnect step. The shared httpClient still adds both
     * interceptors. A new Retrofit instance is created on every call.
     */
    public IInterfaceTransferAction getInterfaceTransferActionLight(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        IInterfaceTransferAction iTransfer = retrofit.create(IInterfaceTransferAction.class);

        return iTransfer;
    }

    @Override
    public Observable<Boolean> fireReset() {
        // Maps the raw response directly to a Boolean, with no ConnectionErrorHandler step.
        return Observable.just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::fireReset)
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Observable<StatisticsRootItem> getStatistics(String beginTimestamp, String endTimestamp, Integer count, List<String> eventNames, List<Integer> object, Integer objectId) {
        // EventHelper turns the event-name and object-type lists into strings before sending. The
        // timestamps, count and object id pass through as given.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.getStatistics(
                        beginTimestamp,
                        endTimestamp,
                        count,
                        EventHelper.getEventNameListString(eventNames),
                        EventHelper.getObjectTypeListString(object),
                        objectId))
                .flatMap(responseBodyResponse -> ConnectionErrorHandler.getResponseBody(responseBodyResponse, iWizardRouter));
    }

    @Override
    public Observable<StatisticsRootItem> getStatisticsNew(Long beginTimestamp, Long endTimestamp, Integer count, List<String> eventNames, List<Integer> object, Integer objectId) {
        // Same endpoint name but with Long timestamps, so a different getStatistics overload of
        // the interface is chosen by the argument types.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.getStatistics(
                        beginTimestamp,
                        endTimestamp,
                        count,
                        EventHelper.getEventNameListString(eventNames),
                        EventHelper.getObjectTypeListString(object),
                        objectId))
                .flatMap(responseBodyResponse -> ConnectionErrorHandler.getResponseBody(responseBodyResponse, iWizardRouter));
    }

    @Override
    public Observable<List<ElectricityTariff>> getElectricityTariff() {
        // Lists the tariffs of the current receiver.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getElectricityTariff)
                .flatMap(electricityTariffs -> ConnectionErrorHandler.getResponseBody(electricityTariffs, iWizardRouter));
    }

    @Override
    public Observable<ElectricityTariff> createElectricityTariff(ElectricityTariff electricityTariff) {
        // Sends the new tariff and emits the body returned for it.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.createElectricityTariff(electricityTariff))
                .flatMap(electricityValueResponse -> ConnectionErrorHandler.getResponseBody(electricityValueResponse, iWizardRouter));
    }

    @Override
    public Observable<ElectricityTariff> updateElectricityTariff(ElectricityTariff electricityTariff, int electricityId) {
        // Sends the tariff together with its id as a separate argument.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.updateElectricityTariff(electricityTariff, electricityId))
                .flatMap(electricityValueResponse -> ConnectionErrorHandler.getResponseBody(electricityValueResponse, iWizardRouter));
    }

    @Override
    public Observable<Response<Void>> deleteElectricityTariff(int electricityId) {
        // Returns the Response<Void> after getResponse, so callers judge success by the status.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.deleteElectricityTariff(electricityId))
                .flatMap(electricityValueResponse -> ConnectionErrorHandler.getResponse(electricityValueResponse, iWizardRouter));
    }

    @Override
    public Flowable<List<Contact>> getContactList() {
        // Flowable listing of notification contacts.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(IInterfaceTransferAction::getContactList)
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBodyFlowable(listResponse, iWizardRouter));
    }

    @Override
    public Flowable<Response<Contact>> postContact(final Contact contact) {
        // Replaces a missing phone code with an empty string before sending. This changes the
        // caller's Contact object itself. A null contact skips this step and is passed on as it
        // is.
        if(contact != null && contact.getPhoneCode() == null) {
            contact.setPhoneCode("");
        }
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.postContact(contact))
                .flatMap(response -> ConnectionErrorHandler.getResponseFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<Contact> putContact(final Integer phoneId, final Contact contact) {
        // Same phone-code normalisation as postContact, applied before the chain is built.
        if(contact != null && contact.getPhoneCode() == null) {
            contact.setPhoneCode("");
        }

        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.putContact(phoneId, contact))
                .flatMap(Contact -> ConnectionErrorHandler.getResponseBodyFlowable(Contact, iWizardRouter));
    }

    @Override
    public Flowable<Response<Contact>> putContactToConfirmCode(final Integer phoneId, final Contact contact) {
        // Same normalisation again. The Response is emitted whole so the caller can inspect the
        // confirmation result.
        if(contact != null && contact.getPhoneCode() == null) {
            contact.setPhoneCode("");
        }

        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.putContactToConfirmCode(phoneId, contact))
                .flatMap(response -> ConnectionErrorHandler.getResponseFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<RecipientsScenarioCheckResult> checkContactForScenario(int contactId) {
        // Emits the check result body for the given contact id.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.checkContactForScenario(contactId))
                .flatMap(RecipientsCheck -> ConnectionErrorHandler.getResponseBodyFlowable(RecipientsCheck, iWizardRouter));
    }

    @Override
    public Flowable<Response<Void>> deleteContact(int contactId) {
        // Emits the Response after getResponseFlowable, leaving the status to the caller.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.deleteContact(contactId))
                .flatMap(response -> ConnectionErrorHandler.getResponseFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<List<MobileRegistration>> getMobileRegistration() {
        // Lists the mobile registrations stored on the receiver.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(IInterfaceTransferAction::getMobileRegistration)
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBodyFlowable(listResponse, iWizardRouter));
    }

    @Override
    public Flowable<Response<MobileRegistration>> postMobileRegistration(MobileRegistration mobileRegistration) {
        // Emits the whole Response for the new registration.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.postMobileRegistration(mobileRegistration))
                .flatMap(response -> ConnectionErrorHandler.getResponseFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<Response<MobileRegistration>> putMobileRegistration(int mobileId, MobileRegistration mobileRegistration) {
        // Updates the registration with the given id and emits the whole Response.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.putMobileRegistration(mobileId, mobileRegistration))
                .flatMap(response -> ConnectionErrorHandler.getResponseFlowable(response, iWizardRouter));
    }

    @Override
    public Flowable<Response<Void>> deleteMobileRegistration(int mobileId) {
        // Deletes by id and leaves the status in the emitted Response.
        return Flowable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperFlowable)
                .flatMap(interTransferAction -> interTransferAction.deleteMobileRegistration(mobileId))
                .flatMap(response -> ConnectionErrorHandler.getResponseFlowable(response, iWizardRouter));
    }

    @Override
    public Observable<List<DeviceUpdate>> getDeviceUpdates() {
        // Lists the device updates of the current receiver.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getDeviceUpdates)
                .flatMap(ScriptTransfer -> ConnectionErrorHandler.getResponseBody(ScriptTransfer, iWizardRouter));
    }

    @Override
    public Observable<Response<Void>> startDeviceUpdate(int iDeviceID) {
        // Starting an update calls putDeviceUpdates with the device id. Stopping it calls
        // deleteDeviceUpdates with the same id.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.putDeviceUpdates(iDeviceID))
                .flatMap(deviceUpdateResponse -> ConnectionErrorHandler.getResponse(deviceUpdateResponse, iWizardRouter));
    }

    @Override
    public Observable<Response<Void>> stopDeviceUpdate(int iDeviceID) {
        // Counterpart of startDeviceUpdate, handled the same way.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.deleteDeviceUpdates(iDeviceID))
                .flatMap(deviceUpdateResponse -> ConnectionErrorHandler.getResponse(deviceUpdateResponse, iWizardRouter));
    }

    @Override
    public Observable<List<EnergyStatistic>> getEnergyStatistic(String sDateBegin, String sDateEnd, int iDevId, int iAggrType) {
        // Statistics for one device. The overload below leaves out the device id.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.getEnergyStatistic(sDateBegin, sDateEnd, iDevId, iAggrType))
                .flatMap(statisticTransferResponse -> ConnectionErrorHandler.getResponseBody(statisticTransferResponse, iWizardRouter));
    }

    @Override
    public Observable<List<EnergyStatistic>> getEnergyStatistic(String sDateBegin, String sDateEnd, int iAggrType) {
        // Same request without a device id, so the interface's three-argument form is used.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.getEnergyStatistic(sDateBegin, sDateEnd, iAggrType))
                .flatMap(statisticTransferResponse -> ConnectionErrorHandler.getResponseBody(statisticTransferResponse, iWizardRouter));
    }

    @Override
    public Observable<WizardState> getWizardState(boolean withoutToken) {
        // When withoutToken is true, the one-argument overload gets an empty string. Otherwise the
        // no-argument overload is used.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> withoutToken ? interTransferAction.getWizardState("") : interTransferAction.getWizardState())
                .flatMap(wizardState -> ConnectionErrorHandler.getResponseBody(wizardState, iWizardRouter));
    }

    @Override
    public Observable<Response<WizardState>> getWizardState(ConnectionInfoDTO connectionInfo) {
        // Returns the raw Response with no ConnectionErrorHandler step, so any status reaches the
        // caller as a normal item.
        return Observable
                .just(getCurrentController())
                .flatMap(receiverId -> requestObservableWrapper(receiverId, connectionInfo))
                .flatMap(interTransferAction -> interTransferAction.getWizardState(""));
    }

    @Override
    public Observable<WizardState> putWizardState(WizardState wizardState) {
        // Standard pattern against the current receiver.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.putWizardState(wizardState))
                .flatMap(wizardState1 -> ConnectionErrorHandler.getResponseBody(wizardState1, iWizardRouter));
    }

    @Override
    public Observable<WizardState> putWizardState(WizardState wizardState, ConnectionInfoDTO connectionInfo) {
        // Explicit connection info skips the receiver check.
        return Observable
                .just(getCurrentController())
                .flatMap(receiverId -> requestObservableWrapper(receiverId, connectionInfo))
                .flatMap(interTransferAction -> interTransferAction.putWizardState(wizardState))
                .flatMap(wizardState1 -> ConnectionErrorHandler.getResponseBody(wizardState1, iWizardRouter));
    }

    @Override
    public Observable<List<CheckSrls>> checkSrls(ConnectionInfoDTO connectionInfo) {
        // Explicit connection info skips the receiver check.
        return Observable
                .just(getCurrentController())
                .flatMap(receiverId -> requestObservableWrapper(receiverId, connectionInfo))
                .flatMap(IInterfaceTransferAction::checkSrls)
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBody(listResponse, iWizardRouter));
    }

    @Override
    public Observable<List<CheckSrls>> checkSrls() {
        // Same request against the current receiver, with the receiver-change check.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::checkSrls)
                .flatMap(listResponse -> ConnectionErrorHandler.getResponseBody(listResponse, iWizardRouter));
    }

    @Override
    public Observable<ModeListTransfer> getModeList() {
        // Emits the mode list body.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getModeList)
                .flatMap(ModeListTransferResponse -> ConnectionErrorHandler.getResponseBody(ModeListTransferResponse, iWizardRouter));
    }

    @Override
    public Observable<Response<ModeTransfer>> createMode(ModeTransfer mode) {
        // Emits the whole Response for the created mode.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.createMode(mode))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter));
    }

    @Override
    public Observable<Response<Void>> activateMode(int iScriptId) {
        // retryWhen sits before getResponse, so only errors up to the call itself can open
        // recovery. Recovery resubscribes and sends the activation again.
        return Observable.just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interfaceAction -> interfaceAction.activateMode(iScriptId))
                .retryWhen(observable -> ConnectionService.checkRetry(observable, getContext()))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter));
    }

    @Override
    public Observable<Response<Void>> deactivateMode(int iScriptId) {
        // Same retry placement as activateMode.
        return Observable.just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interfaceAction -> interfaceAction.deactivateMode(iScriptId))
                .retryWhen(observable -> ConnectionService.checkRetry(observable, getContext()))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter));
    }

    @Override
    public Observable<Response<ModeTransfer>> updateMode(int iScriptId, ModeTransfer transfer) {
        // No retry here, unlike activateMode. Errors go straight to the caller.
        return Observable.just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interfaceAction -> interfaceAction.updateMode(iScriptId, transfer))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter));
    }

    @Override
    public Observable<Response<Void>> deleteMode(int iScriptId, int id) {
        // Both ids are passed unchanged to deleteMode.
        return Observable.just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interfaceAction -> interfaceAction.deleteMode(iScriptId, id))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter));
    }


    @Override
    public Observable<List<KeyfobServerDTO>> getKeyfobList() {
        // Recovery applies before response handling, so a failed fetch can resubscribe after the
        // dialog.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getKeyfobList)
                .retryWhen(observable -> ConnectionService.checkRetry(observable, getContext()))
                .flatMap(response -> ConnectionErrorHandler.getResponseBody(response, iWizardRouter));
    }

    @Override
    public Observable<Response<Void>> postKeyfob(KeyfobServerDTO keyfobServerDTO) {
        // Because retryWhen comes after the call, a recovered failure sends the POST again from
        // the start.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.postKeyfob(keyfobServerDTO))
                .retryWhen(observable -> ConnectionService.checkRetry(observable, getContext()))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter));
    }

    @Override
    public Observable<List<VoiceAssistantServerDto>> getVoiceAssistantList() {
        // Lists the voice assistant pairings.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getVoiceAssistantList)
                .flatMap(voiceAssistantDtoList -> ConnectionErrorHandler.getResponseBody(voiceAssistantDtoList, iWizardRouter));
    }

    @Override
    public Observable<VoiceAssistantServerDto> postVoiceAssistant(VoiceAssistantServerDto voiceAssistantServerDto) {
        // Emits the body returned for the posted assistant.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.postVoiceAssistant(voiceAssistantServerDto))
                .flatMap(voiceAssistantDtoList -> ConnectionErrorHandler.getResponseBody(voiceAssistantDtoList, iWizardRouter));
    }

    @Override
    public Observable<Response<Void>> putVoiceAssistant(String pairId, VoiceAssistantServerDto voiceAssistantServerDto) {
        // Keyed by pairId, with the response kept whole.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.putVoiceAssistant(pairId, voiceAssistantServerDto))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter));
    }

    @Override
    public Observable<Response<Void>> deleteVoiceAssistant(String pairId) {
        // Deletes by pairId and leaves the status in the Response.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.deleteVoiceAssistant(pairId))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter));
    }

    @Override
    public Observable<ControllerCheckUpdateResponse> checkUpdate() {
        // Never emits null. If the response reaching the map is unsuccessful or has no body, a
        // default ControllerCheckUpdateResponse is emitted instead. Example: a 2xx response with
        // an empty body gives body() == null, which becomes a new default object.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::checkUpdate)
                .flatMap(response -> ConnectionErrorHandler.getResponse(response, iWizardRouter))
                .map(response -> {
                    ControllerCheckUpdateResponse result = null;
                    if (response.isSuccessful()) {
                        result = response.body();
                    }
                    if (result == null) {
                        result = new ControllerCheckUpdateResponse();
                    }
                    return result;
                });
    }

    @Override
    public Observable<Response<Void>> forceCheckUpdate() {
        // Emits the Response after getResponse, so callers judge success by the status.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::forceCheckUpdate)
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter));
    }

    @Override
    public Observable<Response<Void>> applyUpdate() {
        // Same handling as forceCheckUpdate.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::applyUpdate)
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter));
    }

    @Override
    public Observable<List<WifiTransfer>> getWifi() {
        // Lists the Wi-Fi networks reported by the receiver.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(IInterfaceTransferAction::getWifi)
                .flatMap(WifiTransfers -> ConnectionErrorHandler.getResponseBody(WifiTransfers, iWizardRouter));
    }

    @Override
    public Observable<Boolean> postWifi(ConnectionInfoDTO infoDTO, final WifiSetupTransfer wifiSetupTransfer) {
        // Builds the client from infoDTO directly and skips requestObservableWrapper. There is no
        // receiver check and no io hop, so the client is built, and the synchronous call runs, on
        // the subscribing thread. The captured controller id is ignored. An empty string goes as
        // the first endpoint argument.
        return Observable
                .just(getCurrentController())
                .flatMap(receiverId -> getInterfaceTransferAction(infoDTO).postWifi("", wifiSetupTransfer))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Observable<Boolean> postWifi(final WifiSetupTransfer wifiSetupTransfer) {
        // Uses the current receiver and the single-argument postWifi.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.postWifi(wifiSetupTransfer))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Observable<Boolean> postTimezone(TimezoneSetupTransfer timezoneSetupTransfer) {
        // Reduced to a Boolean after getResponse.
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapper)
                .flatMap(interTransferAction -> interTransferAction.postTimezone(timezoneSetupTransfer))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    @Override
    public Observable<Boolean> postLocalToken(ConnectionInfoDTO connectionInfo, LocalTokenTransfer localToken) {
        // Explicit connection info skips the receiver check. An empty string is passed as the
        // first argument next to the token.
        return Observable
                .just(getCurrentController())
                .flatMap(receiverId -> requestObservableWrapper(receiverId, connectionInfo))
                .flatMap(interTransferAction -> interTransferAction.postLocalToken("", localToken))
                .flatMap(responseResponse -> ConnectionErrorHandler.getResponse(responseResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    /**
     * Same receiver check as requestObservableWrapperFlowable but without subscribeOn, so the
     * client is built on whichever thread subscribes.
     */
    public Flowable<IInterfaceTransferAction> requestObservableWrapperFlowableSameThread(final String iInitialReceiver, ConnectionInfoDTO infoDTO) {
        return Maybe.fromCallable(() -> {
            IInterfaceTransferAction currentAction;

            if (infoDTO != null) {
                currentAction = getInterfaceTransferAction(infoDTO);
            } else {
                currentAction = getInterfaceTransferAction();
                String currentController = getCurrentController();
                if (!iInitialReceiver.isEmpty() && !currentController.equals(iInitialReceiver)) {
                    Log.d(TAG, String.format("request retry canceled. receiver changed: old - %s, current - %s", iInitialReceiver, currentController));
                    currentAction = null;
                }
            }

            return currentAction;
        }).toFlowable();
    }

    /**
     * Same as postOpportunity, but no scheduler is switched. The synchronous HTTP call runs on the
     * subscribing thread, which therefore must not be the main thread.
     */
    public Observable<Boolean> postOpportunitySameThread(Opportunity opportunity) {
        return Observable
                .just(getCurrentController())
                .flatMap(this::requestObservableWrapperSameThread)
                .flatMap(interTransferAction -> interTransferAction.postOpportunity(opportunity))
                .flatMap(responseBodyResponse -> ConnectionErrorHandler.getResponse(responseBodyResponse, iWizardRouter))
                .map(ConnectionErrorHandler::checkEmptyResponse);
    }

    /**
     * Observable form of the same-thread wrapper, with no explicit connection.
     */
    public Observable<IInterfaceTransferAction> requestObservableWrapperSameThread(final String iInitialReceiver) {
        return requestObservableWrapperFlowableSameThread(iInitialReceiver, null).toObservable();
    }

    /**
     * The id captured at chain assembly and compared again in the receiver-change check.
     */
    public String getCurrentController() {
        return IModelReceiverAction.getCurrentController();
    }

    /**
     * Affects every chain that runs afterwards, since the lambdas read the field when they
     * execute. Passing null makes getContext fall back to the application context.
     */
    public void setiWizardRouter(IWizardRouter iWizardRouter) {
        this.iWizardRouter = iWizardRouter;
    }

}
