/*
 * Lists the signed-in account's domains with the controllers in each, and connects to the
 * controller the user picks. loadData refreshes the account and publishes controllers, then
 * parseLoadedData rebuilds domainListMenu and mapsOfReceiver. updateControllers posts owned
 * controllers, and loadFinally applies the chosen menu index on the main thread. addMenuItems
 * wraps the domains between a create-domain entry at index 0 and a manage-domains entry at the
 * end, so domain menu indexes start at 1. selectSpinnerItem either routes for an action entry or
 * points modelReceivers at that domain's list. Later clicks use selectedDomainId to open info, add
 * a controller or pick a local or mixed connection.
 */
package com.zenrorio.smarthome.authorization.horizont.model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.authorization.horizont.adapter.DomainMenuAdapter;
import com.zenrorio.smarthome.authorization.horizont.view.IControllerListViewHorizont;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.common.model.ModelControllerConnect;
import com.zenrorio.smarthome.services.ConnectionService;
import com.jalbenia.authorization.horizont.account.dto.IAccount;
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;
import com.jalbenia.authorization.horizont.common.utils.AuthDataWrapper;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils;
import com.jalbenia.authorization.horizont.common.utils.IAuthHorizontRouter;
import com.jalbenia.authorization.horizont.common.utils.Utils;
import com.jalbenia.authorization.horizont.controller.dto.AuthControllerModel;
import com.jalbenia.authorization.horizont.controller.dto.IControllerAccount;
import com.jalbenia.authorization.horizont.domain.dto.DomainModel;
import com.jalbenia.authorization.horizont.domain.entity.Domain;
import com.jalbenia.authorization.horizont.rest.AuthHorizontControllerConnect;
import com.jalbenia.authorization.horizont.rest.transfer.Controller;
import com.jalbenia.smarthome.core.connectivity.DeviceConnectivityHelper;
import com.jalbenia.smarthome.core.connectivity.NetworkStateDTO;
import com.jalbenia.smarthome.core.connectivity.SmhConnectivityManager;
import com.jalbenia.smarthome.core.controller.ControllerSettings;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.ConnectControllerCallback;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ControllerListModelHorizont {

    /**
     * Log tag shared by every message in this class; it is an instance field, not a constant.
     */
    private String TAG = "auth";

    private IControllerListViewHorizont view;   //  view controller
    /**
     * Controller lists per domain, keyed by domain.domainId in parseLoadedData and looked up by
     * DomainModel.getId() in selectSpinnerItem and updateController; clearData empties it before
     * each rebuild.
     */
    private HashMap<Long, List<AuthControllerModel>> mapsOfReceiver = new HashMap<>();
    private List<DomainModel> domainListMenu = new ArrayList<>();     //  group menu adapter
    /**
     * List shown for the selected domain; selectSpinnerItem makes it the same list object stored
     * in mapsOfReceiver, or a fresh empty list when the lookup fails.
     */
    private List<AuthControllerModel> modelReceivers = new ArrayList<>();   //  child for group
    /**
     * Taken from IModelReceiverAction at the start of parseLoadedData and set to null by
     * resetCurrentConnection; isCurrentController matches ids against it.
     */
    private IControllerModel currentReceiver = null;
    private Comparator<AuthControllerModel> comparator; //  controller list sort
    private Comparator<Domain> domainComparator; //  domain list sort
    /**
     * Remote domain id requested through the arguments bundle; -1 means no request, and
     * loadFinally sets it to 0 after each load.
     */
    private Long domainToOpenRemoteId = -1L;
    /**
     * -1 marks that no domain list was found; addNewConnection and viewControllerInfo only log in
     * that case.
     */
    private Long selectedDomainId = -1L;
    /**
     * Index into domainListMenu, counting the create entry at 0, so the first real domain is 1.
     */
    private int selectedDomainIndex = 0;
    /**
     * Set at the start of loadData and cleared only in loadFinally; while set, new loads, adding
     * controllers and opening controller info return early.
     */
    private boolean isLoadingData = false;
    private boolean fromProfile = false;
    /**
     * Guards logout against repeated calls; logout sets it and does not clear it.
     */
    private boolean blockBackBtn = false;

    public ControllerListModelHorizont(IControllerListViewHorizont fragmentControllerList) {
        view = fragmentControllerList;

        //  sorting controllers --------------------------------------------------------------
        //  sort by ID
        comparator = new Comparator<AuthControllerModel>() {
            @Override
            public int compare(AuthControllerModel lController, AuthControllerModel rController) {
                // Ascending by the controller id string, so ids compare character by character:
                // "10" sorts before "9".
                return lController.getId().compareTo(rController.getId());
            }
        };

        //  sort domains --------------------------------------------------------------
        //  sort by remote ID, descending
        domainComparator = new Comparator<Domain>() {
            @Override
            public int compare(Domain lDomain, Domain rDomain) {
                // Arguments are swapped to sort descending by remoteId: remote ids 3, 7, 5 become
                // 7, 5, 3.
                return rDomain.remoteId.compareTo(lDomain.remoteId);
            }
        };

        // Starts local discovery at construction so parseLoadedData can read its results through
        // updateControllerIpFromDiscovery.
        discoverReceiver();
    }

    /**
     * Read arguments from bundle
     */
    public void readArguments() {
        // Arguments may be absent, in which case the request and the profile flag keep their
        // defaults.
        Bundle bundle = view.getArguments();
        if (bundle != null) {
            domainToOpenRemoteId = bundle.getLong("KEY_REMOTE_DOMAIN_TO_OPEN", -1L);
            // Removing the key means a request is read once; saveToBundleSelectedDomainToOpen
            // writes it back when a domain is stored for reopening.
            bundle.remove("KEY_REMOTE_DOMAIN_TO_OPEN");
            Log.v(TAG, "domains with controllers. domain to open: " + domainToOpenRemoteId);

            // Only stored here and returned by isFromProfile.
            fromProfile = bundle.getBoolean("KEY_ID_CONTROLLER_LIST_FROM_PROFILE", false);
        }
    }

    /**
     * Load domains with controllers data
     *
     * @param isSwipeUpdate is SwipeRefresh update or not
     */
    public void loadData(boolean isSwipeUpdate) {
        // A second call while a load runs is dropped rather than queued; the running load's result
        // is what the view gets.
        if (isLoadingData) {
            Log.v(TAG, "domains with controllers. wait for data load finish");
            return;
        } else {
            isLoadingData = true;
        }

        // Null means no signed-in account and leads to the placeholder branch at the end.
        Long currentAccountId = AuthHorizontUtils.getCurrentAccountId(view.getContext());

        view.showProgress(true);

        if (currentAccountId != null) {

            // The domain menu stays disabled for the whole load.
            view.enableDomainMenu(false);

            Observable<Boolean> domainController;
            if (isSwipeUpdate) {
                // On swipe refresh discovery is restarted and the chain waits one second before
                // updating the account, so discovery results can arrive before parseLoadedData
                // reads them; otherwise the chain starts at once with true.
                domainController = Observable.fromCallable(() -> discoverReceiver())
                    .flatMap(b -> Observable.timer(1, TimeUnit.SECONDS)
                        .doOnNext(l -> Log.i(TAG, "domains with controllers. controller discovery finished"))
                        .map(l -> true));
            } else {
                domainController = Observable.just(true);
            }

            // Order of steps: account update, public controller post, domain read, parse,
            // controller upload. The value reaching readDomainByAccountId is what updateAccount
            // emits, carried past publicControllers by map(b -> l). subscribeOn(io) moves all of
            // this off the main thread, and observeOn switches back before loadFinally touches the
            // view.
            domainController.flatMap(b -> IModelAuthorization.updateAccount(currentAccountId, view.getActivity()))     //  update account
                .flatMap(l -> IModelAuthorization.publicControllers(view.getActivity(), false)
                    .map(b -> l))   //  post public controllers
                .onErrorReturn(e -> {
                    //  ERROR: loading data error
                    Log.e(TAG, "domains with controllers. download data error: " + e);

                    // Network failures in the first two steps only show a toast.
                    Utils.showRequestErrorToast(view.getContext(), e);

                    // Falling back to currentAccountId keeps the chain going, so the stored
                    // domains for this account are still read and shown.
                    return currentAccountId;
                })
                .map(IModelAuthorization::readDomainByAccountId)
                .map(domainList -> parseLoadedData(domainList, isSwipeUpdate))
                .subscribeOn(Schedulers.io())
                .flatMap(domainIndex -> updateControllers()
                    .map(b -> domainIndex))
                .onErrorReturn(e -> {
                    //  ERROR: update controller error
                    Log.e(TAG, "domains with controllers. load data error: " + e);

                    // Errors from reading, parsing or uploading land here; the upload itself
                    // already converts its errors to false, so this catches the earlier steps.
                    Utils.showErrorToast(view.getContext(), e);

                    // Index 1 is the first domain entry after the create action; the error
                    // consumer in subscribe uses index 0 instead.
                    return 1;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadFinally, e -> loadFinally(0));
        } else {
            //  no authorized users exists. add default domain
            List<DomainModel> domainModelList = new ArrayList<>();
            // No-account path: the menu gets a placeholder domain between the two action entries
            // and index 1 is selected; mapsOfReceiver stays empty, so selectSpinnerItem finds no
            // controller list.
            clearData();
            setDefaultDomain(domainModelList);
            addMenuItems(domainModelList);
            loadFinally(1);
        }
    }

    /**
     * @param domainList    list of domains with controllers
     * @param isSwipeUpdate
     * @return index to choose in the domain spinner
     */
    public int parseLoadedData(List<Domain> domainList, boolean isSwipeUpdate) {
        //  sort domains
        Collections.sort(domainList, domainComparator);

        // Both the menu and the controller map are rebuilt from empty, so a domain removed on the
        // server disappears here.
        clearData();
        // Both indexes stay null unless a match is found in the loop; chooseSelectedDomain then
        // falls through to the next rule.
        Integer currentReceiverDomainIndex = null;
        Integer domainToOpenIndex = null;

        List<DomainModel> domainModelList = new ArrayList<>();
        // With no domains a placeholder is added, but the loop below adds nothing to
        // mapsOfReceiver.
        if (domainList.isEmpty()) {
            //  add default domain if empty
            setDefaultDomain(domainModelList);
        }

        //  selected controller exists and belongs to selected domain
        boolean isCurrentControllerExists = false;
        // Refreshes the current connection first so isCurrentController in the loop compares
        // against it.
        currentReceiver = IModelReceiverAction.getCurrentReceiverModel();

        //  loop by available domains
        for (Domain domain : domainList) {
            DomainModel domainModel = AuthDataWrapper.getModelDomain(domain);

            //  add domain
            domainModelList.add(domainModel);
            // Equality is by boxed Long, so a request id of -1 or 0 matches only a domain with
            // that remote id.
            if (domainToOpenRemoteId.equals(domain.remoteId)) {
                // The size after adding equals the final menu index because addMenuItems puts the
                // create entry first: the third domain added gives size 3 and sits at menu index
                // 3.
                domainToOpenIndex = domainModelList.size();
            }

            //  prepare domain controller list to open
            List<AuthControllerModel> controllerModelList = new ArrayList<>();
            // The empty list is stored before filling and then filled in place, so the map entry
            // sees every controller added below.
            mapsOfReceiver.put(domain.domainId, controllerModelList);

            //  loop by available controllers
            List<IControllerAccount> controllers = IModelAuthorization.readControllerList(domain.domainId);
            for (IControllerAccount controller : controllers) {
                AuthControllerModel controllerModel = AuthDataWrapper.getModelController(controller, domain.ownerId);
                // The current controller is matched by serial here; its domain's menu index is
                // recorded with the same size rule as above.
                if (isCurrentController(controller.getSerial())) {
                    //  current controller exists
                    isCurrentControllerExists = true;
                    currentReceiverDomainIndex = domainModelList.size();
                    //  update controller version
                    if (currentReceiver != null) {
                        // The live connection's software version replaces the one from the stored
                        // account data.
                        controllerModel.setSoftwareVersion(currentReceiver.getSoftwareVersion());
                    }
                }
                // Discovery results overwrite the stored address before the model is listed.
                updateControllerIpFromDiscovery(controllerModel);
                controllerModelList.add(controllerModel);
            }
            // Sorts every list in the map by id on each pass, which includes the one just filled.
            sortControllers();
        }


        // Menu entries are added only after the loop, so the indexes recorded above line up with
        // the final menu.
        addMenuItems(domainModelList);
        //  current connection send command null_ip to current controller after domain deletion
        if (!isCurrentControllerExists && !IModelReceiverAction.isCurrentControllerDemo()) {
            //  current controller has been deleted/moved to another domain
            resetCurrentConnection();
        }
        //  choose domain
        chooseSelectedDomain(isSwipeUpdate, currentReceiverDomainIndex, domainToOpenIndex);

        // This index travels through updateControllers to loadFinally; on a swipe refresh that
        // keeps the domain it is the previous selectedDomainIndex.
        return selectedDomainIndex;
    }

    //  reset interface action and local auth
    private void resetCurrentConnection() {
        // Runs when the current controller is in no listed domain and is not the demo: clears the
        // transfer action, then the stored connection.
        ConnectionService.getInstance().setNullInterfaceTransferAction();
        IModelReceiverAction.removeCurrentConnection();
        // The posted flag is reset only when local token setup is enabled, and needs
        // currentReceiver's id, so nulling the field must come after this check.
        if (currentReceiver != null && ControllerSettings.getLocalTokenSetupEnableState(view.getContext())) {
            IModelAuthorization.resetControllerPosted(currentReceiver.getId());
        }
        currentReceiver = null;
    }


    /**
     * Called on the main thread at the end of each load; domainIndex must be a valid index into
     * domainListMenu.
     */
    private void loadFinally(int domainIndex) {
        view.selectDomain(domainIndex);
        view.setSelectedDomainName(domainListMenu.get(domainIndex).getName());
        // Applies the selection: an action index routes to its screen, a domain index loads its
        // controller list.
        selectSpinnerItem(domainIndex);
        view.showProgress(false);

        //  reset stored domain ID
        domainToOpenRemoteId = 0L;
        //  reset StoredData flag
        isLoadingData = false;
    }


    /**
     * Add domain commands
     *
     * @param domainModelList list od available domain
     */
    private void addMenuItems(List<DomainModel> domainModelList) {
        // With no context nothing is added. The two action entries get fixed ids that
        // selectSpinnerItem compares against to route instead of selecting a domain.
        Context context = view.getContext();
        if (context == null) {
            return;
        }

        //  domain action create domain
        domainListMenu.add(new DomainModel(9223372036854775800L, -1L,
            context.getString(R.string.authorization_controllers_menu_item_create)));
        //  available domains list
        domainListMenu.addAll(domainModelList);
        //  domain action manage domains
        domainListMenu.add(new DomainModel(9223372036854775802L, -1L,
            context.getString(R.string.authorization_controllers_menu_item_domains)));
    }

    /**
     * Save selected domain attributes
     *
     * @param isSwipeUpdate
     * @param currentReceiverDomainIndex
     * @param domainToOpenIndex
     */
    private void chooseSelectedDomain(boolean isSwipeUpdate, Integer currentReceiverDomainIndex, Integer domainToOpenIndex) {
        // Order of rules: a swipe refresh keeps the current index if the selected domain id is
        // still in the map; then the requested domain; then the current controller's domain; else
        // index 1. Example: no swipe, no request, current controller in the second domain gives
        // index 2.
        if (isSwipeUpdate && mapsOfReceiver.containsKey(selectedDomainId)) {
            //  data reloaded after swipe refresh
            Log.v(TAG, "domains with controllers. domain refreshed");
        } else if (domainToOpenIndex != null) {
            //  domain to open
            selectedDomainIndex = domainToOpenIndex;
            Log.v(TAG, "domains with controllers. domain to open: " + selectedDomainIndex);
        } else if (currentReceiverDomainIndex != null) {
            //  current controller domain
            selectedDomainIndex = currentReceiverDomainIndex;
            Log.v(TAG, "domains with controllers. domain current: " + selectedDomainIndex);
        } else {
            //  default first domain
            selectedDomainIndex = 1;
            Log.v(TAG, "domains with controllers. domain default: " + selectedDomainIndex);
        }
    }

    /**
     * Choose selected domain
     *
     * @param index domain spinner index
     */
    public void selectSpinnerItem(int index) {

        // Entry point for every domain menu selection, from loadFinally and from the menu.
        IAuthHorizontRouter router = view.getiAuthRouter();
        DomainModel currentItem = domainListMenu.get(index);
        // The id is a boxed Long; the comparisons below unbox it against the fixed action ids.
        Long currentItemId = currentItem.getId();

        //  домен выбран как действие (создать/пригласить/управлять)
        if (currentItemId == 9223372036854775800L) {
            //  вид создания домена
            router.viewCreateDomains(view.getArguments());
        } else if (currentItemId == 9223372036854775801L) {

            // Goes through the camera permission check rather than opening the scanner directly.
            viewInviteScan();

        } else if (currentItemId == 9223372036854775802L) {
            //  start activity managing domains
            router.viewListDomains(new Bundle());

        } else {

            // On a hit the domain becomes selected and modelReceivers shares the map's list, so
            // sorting or IP updates on that list show up in the adapter.
            if (mapsOfReceiver.containsKey(currentItemId)) {
                //  choose domain id
                selectedDomainIndex = index;
                selectedDomainId = currentItemId;
                modelReceivers = mapsOfReceiver.get(currentItemId);

                //  update controller list menu UI state
                Long ownerId = currentItem.getOwnerId();
                Long currentAccountId = AuthHorizontUtils.getCurrentAccountId(view.getContext());
                // equals on the owner id is false when there is no signed-in account, so controls
                // for owners stay off.
                boolean isDomainOwner = ownerId.equals(currentAccountId);
                //  add options to select controller
                view.addControllersState(isDomainOwner);

                view.setSelectedDomainName(currentItem.getName());
            } else {
                //  WARNING. # domain not found
                Log.e(TAG, "domains with controllers. selected domain error: domain ID not found");
                // Marks the selection invalid so adding a controller and opening controller info
                // are refused until a valid domain is chosen.
                selectedDomainId = -1L;
                modelReceivers = new ArrayList<>();
            }

            //  set empty controller state
            view.visibleEmptyState(modelReceivers != null && !modelReceivers.isEmpty());

            //  update controllers list
            view.updateAdapterController();
        }
    }


    /**
     * Check if camera permission is granted and show QR-code scanner
     */
    public void viewInviteScan() {
        // Opens the scanner only with camera permission already granted.
        IAuthHorizontRouter router = view.getiAuthRouter();
        if (ActivityCompat.checkSelfPermission(view.getActivity(),
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            //  show camera preview
            router.viewInviteDialog(new Bundle());
        } else {
            // Without permission the spinner is put back on selectedDomainIndex before the
            // permission request, so the scan entry does not stay selected.
            view.selectDomain(selectedDomainIndex, false);
            view.requestPermissions();
        }
    }

    /**
     * Ignored during a load, because domainListMenu and selectedDomainIndex are being rebuilt
     * then.
     */
    public void addNewConnection() {
        if (isLoadingData) {
            Log.v(TAG, "domains with controllers. add controller.wait for data load finish");
            return;
        }

        if (-1L == selectedDomainId) {
            //  ERROR: undefined domain ID
            Log.e(TAG, "domains with controllers. add controller error: undefined domain ID");
        } else {
            // Null unless the selected domain has a remote id and belongs to the current account;
            // the bundle then carries no domain.
            Long domainId = getSelectedDomainId();
            // Stores or clears the domain to reopen before leaving the screen.
            saveSelectedDomainToOpen(domainId);
            Bundle bundle = new Bundle();
            if (domainId != null) {
                bundle.putLong("KEY_REMOTE_DOMAIN_TO_OPEN", domainId);
            }
            // Hands over to the controller search screen with the optional remote domain id.
            view.getiSmhRouterActivity().getiControllerRouter().viewSearchReceiverNew(bundle);
        }
    }

    public void openDemo() {
        // Connects to the demo controller through the core router.
        IModelReceiverAction.connectDemo(view.getiSmhRouterActivity().getiSmhCoreRouter(), view.getAppCompatActivity(), view);
    }

    /**
     * Returns the selected domain's remote id only when it is not -1 and the current account owns
     * the domain. Example: owner 5, account 5, remote id 12 gives 12; account 6 gives null.
     */
    private Long getSelectedDomainId() {
        Long currentAccountId = AuthHorizontUtils.getCurrentAccountId(view.getContext());
        // Reads by selectedDomainIndex, so the index must be within the current menu.
        DomainModel domainModel = domainListMenu.get(selectedDomainIndex);
        Long domainId = domainModel != null ? domainModel.getRemoteId() : null;
        return domainId != null
                && domainId != -1L
                && domainModel.getOwnerId().equals(currentAccountId) ? domainId : null;
    }

    private void saveSelectedDomainToOpen() {
        // Convenience overload that stores the current selection.
        saveSelectedDomainToOpen(getSelectedDomainId());
    }


    //  save current domain ID
    private void saveSelectedDomainToOpen(Long domainId) {
        // The stored id is always reset first and saved only when non-null, so choosing a domain
        // the user does not own leaves nothing stored.
        AuthHorizontUtils.resetCurrentDomainId(view.getContext());
        if (domainId != null) {
            //  save selected domain ID to store
            AuthHorizontUtils.saveCurrentDomainId(domainId, view.getContext());

            saveToBundleSelectedDomainToOpen(domainId);
        }
    }


    /**
     * Add default domain {no domains with controllers}
     *
     * @param domainModelList domain list to add domain
     */
    private void setDefaultDomain(List<DomainModel> domainModelList) {
        // The placeholder gets no entry in mapsOfReceiver, so selecting it shows an empty list.
        Log.e(TAG, "domains with controllers. load data error: empty domains");
        domainModelList.add(new DomainModel(-1L, -1L,
            view.getContext().getString(R.string.authorization_controllers_menu_item_default)));
    }


    /**
     * Show controller information.
     *
     * @param model controller to open info fo
     */
    public void viewControllerInfo(AuthControllerModel model, int itemPosition) {
        // Ignored during a load for the same reason as addNewConnection.
        if (isLoadingData) {
            Log.v(TAG, "domains with controllers. view controller info. wait for data load finish");
            return;
        }

        if (-1L == selectedDomainId) {
            //  WARNING: undefined domain id
            Log.w(TAG, "domains with controllers. view controller info error: undefined domain ID");
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_ID_CONTROLLER_OBJECT", AuthDataWrapper.getControllerInfoModel(model));
            bundle.putLong("KEY_ID_DOMAIN_LOCAL_ID", selectedDomainId);
            // The current flag is checked by model id here, while parseLoadedData matches by
            // serial.
            bundle.putBoolean("KEY_ID_CONTROLLER_INFO_IS_CURRENT", isCurrentController(model.getId()));
            // Always true, because controllers in this list come from an authorized account's
            // domains.
            bundle.putBoolean("KEY_ID_CONTROLLER_INFO_IS_AUTHORIZED", true);   //  open controller from authorized list

            //  save ID of selected domain to open this domain
            saveSelectedDomainToOpen();

            // The domain is saved just before navigating, so a later readArguments picks it up as
            // the domain to open.
            view.getiSmhRouterActivity().getiSmhCoreRouter().viewControllerControl(bundle);
        }
    }

    //  Update stored ID of selected domain to open
    private void saveToBundleSelectedDomainToOpen(Long domainId) {
        // Writes into the same arguments bundle that readArguments reads, when one exists.
        Bundle bundle = view.getArguments();
        if (bundle != null) {
            bundle.putLong("KEY_REMOTE_DOMAIN_TO_OPEN", domainId);
        }
    }


    //  Controller selected from the list
    public void controllerSelected(AuthControllerModel controller, int clickedItemPosition) {
        // Passes through to connectController.
        connectController(controller, clickedItemPosition);
    }

    /**
     * Manage controller connection
     *
     * @param controller          controller to connect
     * @param clickedItemPosition
     */
    private void connectController(AuthControllerModel controller, int clickedItemPosition) {
        // Chooses the connection path from sign-in state, verification and network state.
        String controllerId = controller.getId();
        boolean isVerifiedController = controller.isVerify();
        boolean isAuthorized = AuthHorizontUtils.isAuthorized(view.getContext());
        Log.i(TAG, String.format("domains with controllers. controllerSelected - %s, hasLocalConnection - %s",
            controllerId, controller.hasLocalConnection()));

        // Signed-out users and unverified controllers connect over the local address only.
        if (!isAuthorized || !isVerifiedController) {
            //  connect to local IP
            Log.i(TAG, "domains with controllers. auto connection: connect local");
            // Progress stays on until a connection callback or the settings dialog turns it off.
            view.showRequestProgress(true);
            connectLocal(controller);
        } else {
            //  get authorized token
            view.showRequestProgress(true);
            // The mixed path needs Wi-Fi or mobile data for the token refresh; with neither, the
            // settings dialog is shown instead.
            NetworkStateDTO networkStateDTO = DeviceConnectivityHelper.getNetworkState(view.getContext());
            if (networkStateDTO.isWifiConnected() || networkStateDTO.isMobileConnected()) {
                //  mixed connection
                Log.i(TAG, "domains with controllers. auto connection: connect mixed");
                prepareMixedConnection(controller);
            } else {
                Log.i(TAG, "domains with controllers. auto connection: no connectivity");
                showSystemSettings();
                // Progress is hidden at once; dismissing the dialog hides it again.
                view.showRequestProgress(false);
            }
        }
    }

    /**
     * Manage connection with the controller without cloud connection
     *
     * @param controller from {view} adapter
     */
    private void connectLocal(AuthControllerModel controller) {

        // Uses selectedDomainId, the local domain key, not a remote id.
        ConnectionInfoDTO connectionInfoDTO = AuthHorizontControllerConnect.getLocalConnection(controller, selectedDomainId);

        // The returned stream is subscribed without handlers; the result comes back through the
        // callback.
        ModelControllerConnect.getInstance().changeReceiver(view.getiSmhRouterActivity().getiSmhCoreRouter(), view.getAppCompatActivity(),
            prepareConnectionCallback(), connectionInfoDTO).subscribe();
    }

    /**
     * Refresh account token and manage mixed connection with the controller
     *
     * @param controller from {view} adapter
     */
    private void prepareMixedConnection(AuthControllerModel controller) {
        //  refresh token
        IModelAuthorization.refreshAccountToken(AuthHorizontUtils.getCurrentAccountId(view.getContext()), view.getContext())
            .subscribeOn(Schedulers.io())
            .onErrorReturn(e -> {
                // A failed token refresh is logged and shown as a toast.
                Log.e(TAG, "domains with controllers. auto connection. token receive error: " + e);

                Utils.showRequestErrorToast(view.getContext(), e);

                // The empty token still reaches connectMixed, so the connection attempt goes ahead
                // without a cloud token.
                return "";
            })
            .doOnNext(accountToken -> connectMixed(controller, accountToken))
            .subscribe();
    }

    /**
     * Builds an authorized connection for the controller and starts it.
     */
    private void connectMixed(AuthControllerModel controller, String accountToken) {
        //  connection channel depends on whether the controller is available locally
        int connectionId = IModelReceiverAction.isReceiverAvailableLocal(controller.getId()) ? 1 : 2;

        ConnectionInfoDTO connectionInfoDTO = AuthHorizontControllerConnect.getAuthConnection(controller, accountToken,
            selectedDomainId, connectionId);

        ModelControllerConnect.getInstance().changeReceiver(view.getiSmhRouterActivity().getiSmhCoreRouter(), view.getAppCompatActivity(),
            prepareConnectionCallback(), connectionInfoDTO).subscribe();
    }


    /**
     * Create controller connection callback
     *
     * @return callback to manage controller connection result
     */
    private ConnectControllerCallback prepareConnectionCallback() {
        // A new callback per attempt; only onError and onWizardBlocked change the view.
        return new ConnectControllerCallback() {
            @Override
            public void onSuccess() {
                // Success leaves the progress state to the rest of the connection flow.
                Log.d(TAG, "domains with controllers. Fast Authorization onSuccess");
            }

            @Override
            public void onError(Throwable t) {
                Log.d(TAG, "domains with controllers. Fast Authorization onError");
                // The error path uses showProgressAsync(false), unlike the other paths, which use
                // showRequestProgress(false).
                view.showProgressAsync(false);
            }

            @Override
            public void onWizardBlocked() {
                Log.d(TAG, "domains with controllers. Fast Authorization onWizardBlocked");
                view.showRequestProgress(false);
            }
        };
    }


    /**
     * Send all locally added controllers to cloud
     *
     * @return TRUE if update finished successfully
     */
    private Observable<Boolean> updateControllers() {
        // Part of every load with an account, run after parsing so mapsOfReceiver holds the new
        // lists.
        Log.i(TAG, "domains with controllers. update controllers");

        // Read once when the stream is built; the account itself is read lazily when it is
        // subscribed.
        Long accountId = AuthHorizontUtils.getCurrentAccountId(view.getContext());

        // fromCallable delays readAccount until subscription, so it runs on the io thread set in
        // loadData.
        return Observable.fromCallable(() -> IModelAuthorization.readAccount(accountId))
            .flatMap(account -> {
                Observable<Boolean> postController = Observable.just(true);
                // With no token nothing is posted and the stream emits true.
                if (account.getToken() == null || account.getToken().isEmpty()) {
                    Log.e(TAG, "domains with controllers. update controllers error: no account token");
                } else {
                    // all(b -> true) emits a single true once every domain's post completes; any
                    // error becomes false below, and loadData ignores the value either way.
                    postController = Observable.fromIterable(domainListMenu)
                        .flatMap(domain -> updateController(domain, account, accountId))
                        .all(b -> true)
                        .toObservable();
                }
                return postController;
            })
            .onErrorReturn(e -> {
                Log.e(TAG, "domains with controllers. update controllers error: " + e);
                return false;
            });
    }

    /**
     * Post new controllers to the domain controller list
     *
     * @param domainModel domain to update controller list
     * @param account     account to retrieve token from
     * @param accountId   account id to compare with owner id
     * @return TRUE if updating controller list of the domain finished successfully
     */
    private Observable<Boolean> updateController(DomainModel domainModel, IAccount account, Long accountId) {
        // Defaults to an immediate true, so skipped domains do not hold up all().
        Observable postObservable = Observable.just(true);
        // Only domains with a remote id owned by the current account are posted; other entries,
        // such as the menu actions, are skipped unless both conditions hold.
        if (-1L != domainModel.getRemoteId() && domainModel.getOwnerId().equals(accountId)) {
            //  current account is the domain owner
            List<AuthControllerModel> modelList = mapsOfReceiver.get(domainModel.getId());
            // Empty or missing lists send no request.
            if (modelList != null && !modelList.isEmpty()) {
                // Converts the view models to transfer objects for the request body.
                List<Controller> bodyAuthList = AuthDataWrapper.getController(modelList);
                //  post controllers to cloud
                postObservable = IModelAuthorization.postController(bodyAuthList, account.getToken(), (domainModel.getRemoteId()), view.getActivity()).map(controller -> true);
            }
        }
        return postObservable;
    }


    /**
     * Shown when the mixed path finds no connectivity.
     */
    private void showSystemSettings() {
        Activity context = view.getActivity();
        // A missing activity is only logged, so no dialog appears.
        if (context != null) {
            //  Show connection error message
            new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(R.string.connection_error_title)
                .setMessage(R.string.connection_error_message_auto_connection)
                .setPositiveButton(R.string.connection_error_action_settings,
                    (dialog, which) -> {
                        // Opens the system settings screen.
                        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    })
                .setOnDismissListener(dialog -> view.showRequestProgress(false))
                .create().show();
        } else {
            //  WARNING: the context is NULL
            Log.e(TAG, "domains with controllers. show settings error: context is NULL");
        }
    }

    private boolean discoverReceiver() {
        // Starts discovery through the shared connectivity manager.
        SmhConnectivityManager.getInstance().getReceiverDiscovery().discoverReceiver(view.getContext());
        // Returns true so it can be used inside Observable.fromCallable.
        return true;
    }


    /**
     * Clear current data
     */
    private void clearData() {
        // modelReceivers is left alone and keeps the old list until selectSpinnerItem replaces it.
        domainListMenu.clear();
        mapsOfReceiver.clear();
    }

    /**
     * update controller destination from discovery results
     *
     * @param model
     */
    private void updateControllerIpFromDiscovery(AuthControllerModel model) {
        // Null means the controller is not known locally and the model keeps its stored address.
        LocalConnectionInfoDTO connectionInfo = SmhConnectivityManager.getInstance().getReceiverDiscovery()
            .getReceiverAvailableLocalConnection(model.getId());
        if (connectionInfo != null) {
            String address = connectionInfo.getAddress();
            String port = connectionInfo.getPort();
            String bssid = DeviceConnectivityHelper.getWifiBssid(view.getContext());

            Log.v(TAG, String.format("domains with controllers. %s has new destination: wifi - %s, IP - %s",
                model.getId(), bssid, address));

            model.setIp(address);
            model.setPort(port);
            // The Wi-Fi BSSID is stored only when one is available, so an empty value never
            // overwrites the model's previous one.
            if (bssid != null && !bssid.isEmpty()) {
                model.setBssid(bssid);
            }
        }
    }

    public void showInviteMenu() {
        // The dialog is shared by both click handlers so each can dismiss it.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(view.getContext());
        // This local view shadows the field, which is why the view interface is reached as
        // this.view below.
        View view = this.view.getLayoutInflater().inflate(R.layout.controller_list_invite_bottom_menu, null);

        View createItemView = view.findViewById(R.id.clAuthInviteMenuItemCreate);
        // The create-invite item is shown only for a domain the user owns that has a remote id.
        Long domainId = getSelectedDomainId();

        if (createItemView != null) {
            if (domainId != null) {
                createItemView.setVisibility(View.VISIBLE);
                createItemView.setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();

                    Bundle bundle = new Bundle();
                    // The domain is read again at click time by selectedDomainIndex rather than
                    // captured when the menu opened.
                    DomainModel domainModel = domainListMenu.get(selectedDomainIndex);
                    bundle.putString("KEY_ID_DOMAIN_NAME", domainModel.getName());
                    bundle.putLong("KEY_ID_DOMAIN_ID", domainModel.getRemoteId());

                    IAuthHorizontRouter router = this.view.getiAuthRouter();
                    // A null router makes the click only dismiss the dialog.
                    if (router != null) {
                        router.viewCreateInvite(bundle);
                    }
                });
            } else {
                createItemView.setVisibility(View.GONE);
            }
        }

        View scanItemView = view.findViewById(R.id.clAuthInviteMenuItemScan);
        // The scan item goes through the same permission check as the menu action.
        if (scanItemView != null) {
            scanItemView.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();

                viewInviteScan();
            });
        }

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    public void showDomainMenu() {
        // Bottom sheet listing the domains.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(view.getContext());
        View view = this.view.getLayoutInflater().inflate(R.layout.controller_list_domain_menu, null);

        RecyclerView domainListView = (RecyclerView) view.findViewById(R.id.rvAuthDomainListMenu);
        if (domainListView != null) {
            // The adapter receives this model and the dialog.
            DomainMenuAdapter avatarMenuAdapter = new DomainMenuAdapter(this, bottomSheetDialog);
            domainListView.setLayoutManager(new LinearLayoutManager(this.view.getContext()));
            domainListView.setAdapter(avatarMenuAdapter);
        }

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    public void logout() {
        // Calls after the first are ignored.
        if (blockBackBtn) {
            return;
        }
        blockBackBtn = true;

        //  disconnect from current controller
        Observable.fromCallable(() -> {
            // Clears the transfer action before logging out, on the io thread.
            ConnectionService.getInstance().setNullInterfaceTransferAction();

            IModelReceiverAction.logout(view.getContext());

            return true;
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(e -> {
                // A failed logout still produces a value, and the next step ignores it, so the
                // zero-step screen opens either way.
                Log.e(TAG, "domains with controllers. logout error: " + e);
                return false;
            })
            .map(logout -> {
                //  view 'Zero step'
                view.getiSmhRouterActivity().getiSmhCoreRouter().viewZeroStep(new Bundle());

                // Runs on the main thread because of observeOn above.
                view.showProgress(false);

                // The flag stays set, so later logout calls on this instance return immediately.
                blockBackBtn = true;
                return true;
            }).subscribe();
    }

    /**
     * Sort controller lists of all domains by ID
     */
    private void sortControllers() {
        // Sorts every domain's list in place with the id comparator.
        for (List<AuthControllerModel> controllerList : mapsOfReceiver.values()) {
            Collections.sort(controllerList, comparator);
        }
    }


    public List<DomainModel> getDomainListMenu() {
        // Returns the live list, so callers see later rebuilds.
        return domainListMenu;
    }

    public List<AuthControllerModel> getModelReceivers() {
        // Returns the live selected list, which is also stored in mapsOfReceiver.
        return modelReceivers;
    }

    public boolean isCurrentController(String controllerId) {
        // False when there is no current connection or it has no id.
        return currentReceiver != null
            && currentReceiver.getId() != null
            && currentReceiver.getId().equals(controllerId);
    }

    public boolean isSelectedDomain(Long remoteDomainId) {
        // Compares with selectedDomainId, which selectSpinnerItem takes from DomainModel.getId().
        return selectedDomainId.equals(remoteDomainId);
    }

    public boolean isFromProfile() {
        // Set from the arguments in readArguments.
        return fromProfile;
    }
}
