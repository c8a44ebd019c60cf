/*
 * Builds the categorized script list screen. It loads created scripts and script templates, groups
 * them into category tabs and shows the selected tab. loadData(boolean) chains a
 * service-availability check, script reading and template reading into one stream, and that
 * stream's single result goes through parseDataList to loadFinally. parseDataList rebuilds
 * dataList (tabs in display order) and scriptMap (category id to items) in step, so a tab's index
 * in dataList equals its insertion rank in scriptMap, and the returned index restores the
 * previously chosen tab. selectCategory, updateScriptState and isSelectedCategory work on the tab
 * recorded by the last selection, while click sends a chosen script either to a buy dialog or to
 * the editor.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.controller.service.model.ServiceModel;
import com.zenrorio.smarthome.dashboard.util.DashboardUtils;
import com.zenrorio.smarthome.scripts.adapter.ScriptCategoryMenuAdapter;
import com.zenrorio.smarthome.scripts.buy.fragment.FragmentDialogBuy;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.IScriptListCategory;
import com.zenrorio.smarthome.scripts.dto.IScriptListItem;
import com.zenrorio.smarthome.scripts.dto.IScriptTempl;
import com.zenrorio.smarthome.scripts.dto.ScriptListCategory;
import com.zenrorio.smarthome.scripts.dto.ScriptListItemHeader;
import com.zenrorio.smarthome.scripts.dto.ScriptListItemScriptTemplate;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.view.IScriptListViewNew;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScriptListModelNew extends ScriptWithTemplListCommonModel implements IScriptListModel {

    private String TAG = "Test";
    private IScriptListViewNew view;
    /**
     * Category tabs in the order parseDataList adds them; the position returned by parseDataList
     * is an index into this list.
     */
    private List<IScriptListCategory> dataList = new ArrayList<>();
    /**
     * Items per category id, filled in the same steps as dataList so that its size minus one is
     * the index of the tab added most recently.
     */
    private Map<Integer, List<IScriptListItem>> scriptMap = new HashMap<>();
    /**
     * Id of the tab last passed to selectCategory; -3 is neither the all tab (-2) nor the saved
     * tab (-1), so before the first selection neither of those reports as selected.
     */
    private Integer selectedCategoryId = -3;
    private boolean isWaitingForConnectionService = false;
    private boolean serviceIsAvailable = false;
    private String serviceUnavailableMessage;


    public ScriptListModelNew(IScriptListViewNew view) {
        super(view);
        this.view = view;
    }


    public void readArguments() {

    }


    public void loadData() {
        // Skipped while isWaitingForConnectionService is set; otherwise reloads without the
        // configuration and script update steps.
        if (!isWaitingForConnectionService) {
            loadData(false);
        }
    }

    public void loadData(boolean updateSrlsData) {
        ConnectionService connectionService = ConnectionService.getInstance();

        // concatArray subscribes to each step only after the previous one completes, so the
        // optional configuration update, the service check, script reading and template reading
        // run in that order; all(obj -> true) waits for every step to complete and then emits a
        // single true.
        loadDataSubscription = Observable.concatArray(
                updateSrlsData ? IModelScenario.updateConfigurationObservable(connectionService) : Observable.just(Boolean.valueOf(true)),
                getCheckSrlsObservable(),
                getLoadScriptsObservable(updateSrlsData, connectionService),
                getLoadScriptTemplatesObservable(connectionService, updateSrlsData))
                .all(obj -> true)
                .toObservable()
                .doOnNext(aBoolean -> {
                    Log.v(TAG, "script list. load: DONE");
                    // Runs only after every step has finished, so createdScriptList already holds
                    // the freshly read scripts when onboarding is shown or hidden.
                    view.showOnboarding(createdScriptList.isEmpty());
                })
                .subscribeOn(Schedulers.io())

                .retryWhen(observable -> ConnectionService.checkRetry(observable, view.getContext()))
                .onErrorReturn(throwable -> {
                    Utils.showErrorToast(throwable);
                    Log.e(TAG, "script list. load error: " + throwable.toString());
                    return false;
                })
                .map(this::parseLoadedData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadFinally, throwable -> {
                            // Index 0 is the all-scripts tab whenever parseDataList has run, since
                            // that tab is added first.
                            loadFinally(0);
                        }
                );


    }


    /**
     * Step - 0
     * Check SRLS and smarthome service availability
     */

    private Observable<Boolean> getCheckSrlsObservable() {

        Observable<Boolean> observableSrlsAndSmarthome =

                ServiceModel.getCheckSrlsResultMessageObservable(4)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(checkSrlsMessage -> {
                                    // Availability and message are kept in fields as well as
                                    // pushed to the view, and the observeOn above puts these view
                                    // calls on the main thread; the notification text is replaced
                                    // only when the service is unavailable.
                                    serviceIsAvailable = checkSrlsMessage.isServiceAvailable();
                                    serviceUnavailableMessage = checkSrlsMessage.getMessage();
                                    //show notification text if service is unavailable
                                    view.showNoSmhServiceNotification(serviceIsAvailable);
                                    if (!checkSrlsMessage.isServiceAvailable()) {
                                        view.setNoSmhServiceNotificationText(serviceUnavailableMessage);
                                    }
                                    // Emits true in every case, so an unavailable service is
                                    // reported to the user but does not stop the later load steps.
                                    return true;
                                }
                        );
        return observableSrlsAndSmarthome;
    }

    /**
     * Step - 1
     * Load created scripts (updated first if requested)
     */

    private Observable<Boolean> getLoadScriptsObservable(boolean updateSrlsData, ConnectionService connectionService) {
        // With updateSrlsData the scripts are refreshed through IModelScenario.updateScripts
        // before being read; otherwise reading starts at once from a ready true.
        Observable<Boolean> updateScriptObservable = updateSrlsData ?
                IModelScenario.updateScripts(connectionService).toObservable() : Observable.just(Boolean.valueOf(true));
        return updateScriptObservable
                .subscribeOn(Schedulers.io())
                .flatMap(aBoolean -> IModelScenario.readScriptsObservable())
                .map(parsedScriptList -> {
                    // The parsed list is sorted with scriptComparator and then copied into
                    // createdScriptList in place, keeping the same list object;
                    // updateCreatedNameList runs on the new contents.
                    Collections.sort(parsedScriptList, scriptComparator);
                    createdScriptList.clear();
                    createdScriptList.addAll(parsedScriptList);
                    updateCreatedNameList();
                    return true;
                });
    }


    public int parseLoadedData(boolean success) {
        return parseDataList();
    }

    /**
     * Clears and rebuilds both tab structures from createdScriptList, scriptTemplList and
     * createdScriptNameList, then returns the index of the tab whose id equals
     * DashboardUtils.getSelectedScriptCategory(), or 0 when no tab matches.
     */
    public int parseDataList() {
        dataList.clear();
        scriptMap.clear();
        scriptTemplateModel.initValues();

        int categoryPosition = 0;

        int selectedScriptCategory = DashboardUtils.getSelectedScriptCategory();


        // PART 1 : Create list
        // Category with scripts of all categories
        List<IScriptListItem> createdScriptListPrepared;
        // The all tab (-2) is added first and its list is registered before it is filled; later
        // parseCategory calls append to this same list object, so its map entry ends up holding
        // every other tab's items.
        int categoryAllId = -2;
        List<IScriptListItem> allCategoryScriptList = new ArrayList<>();
        scriptMap.put(categoryAllId, allCategoryScriptList);
        IScriptListCategory scriptListCategory = prepareScriptCategory(categoryAllId);
        dataList.add(scriptListCategory);

        // select tab if equal selected category
        if (checkSelectedCategory(categoryAllId, selectedScriptCategory)) {
            // Each match overwrites categoryPosition with the index of the tab just added; here
            // scriptMap has one entry, so the result is 0.
            categoryPosition = prepareSelectedCategoryPosition();
        }

        // Category saved scripts
        if (!createdScriptList.isEmpty()) {
            createdScriptListPrepared = parseCreatedScriptList(createdScriptList);
            parseCategory(-1, createdScriptListPrepared, allCategoryScriptList);
            // select tab if equal selected category
            if (checkSelectedCategory(-1, selectedScriptCategory)) {
                categoryPosition = prepareSelectedCategoryPosition();
            }
        }

        // Category other scripts
        Map<Integer, List<IScriptListItem>> scriptTemplateListMap =
                parseScriptTemplateList(scriptTemplList, createdScriptNameList);

        // Template tabs follow the HashMap's key order, which HashMap leaves unspecified; for
        // example, with the saved tab present, the second template category added gets
        // scriptMap.size() - 1 = 3 (all, saved, first template, this one).
        for (Integer key : new ArrayList<>(scriptTemplateListMap.keySet())) {
            parseCategory(key, scriptTemplateListMap.get(key), allCategoryScriptList);
            if (checkSelectedCategory(key, selectedScriptCategory)) {
                categoryPosition = prepareSelectedCategoryPosition();
            }
        }

        return categoryPosition;
    }

    /**
     * Registers the tab's items and adds the tab with its localized name, then appends to the all
     * tab a header with that name followed by the same item objects, so the all tab shows each
     * category as a titled section.
     */
    public void parseCategory(Integer category, List<IScriptListItem> scriptListForCategory,
                              List<IScriptListItem> allCategoryScriptList) {
        scriptMap.put(category, scriptListForCategory);
        IScriptListCategory scriptListCategory = prepareScriptCategory(category);
        dataList.add(scriptListCategory);
        allCategoryScriptList.add(new ScriptListItemHeader(scriptListCategory.getName()));
        allCategoryScriptList.addAll(scriptListForCategory);
    }

    public IScriptListCategory prepareScriptCategory(Integer category) {
        IScriptListCategory scriptListCategory = new ScriptListCategory();
        scriptListCategory.setId(category);
        scriptListCategory.setName(ScriptTemplateHelper.getCategoryName(category,
                view.getContext()));
        return scriptListCategory;
    }

    /**
     * Check selected category. For restore selected category position.
     */
    public boolean checkSelectedCategory(Integer category, Integer selectedScriptCategory) {
        // Integer.equals compares values, so ids outside the small Integer cache still match,
        // which == would not guarantee.
        return category.equals(selectedScriptCategory);
    }

    /**
     * Position of the category added last
     */

    public int prepareSelectedCategoryPosition() {
        // Valid only right after a tab has been put into both scriptMap and dataList, while their
        // sizes are equal.
        return scriptMap.size() - 1;
    }


    protected Map<Integer, List<IScriptListItem>> parseScriptTemplateList(List<IScriptTempl> scriptTemplateList,
                                                                          List<String> createdScriptName) {
        // Groups templates by category in input order and skips categories rejected by
        // ScriptTemplateHelper.checkCategory; each template is expanded into a script by
        // scriptTemplateModel, using the created names, and then wrapped with its name and
        // description icons.
        Map<Integer, List<IScriptListItem>> scriptTemplateListMap = new HashMap<>();
        for (IScriptTempl templ : scriptTemplateList) {
            Integer category = templ.getCategory();
            if (!ScriptTemplateHelper.checkCategory(category)) {
                continue;
            }
            List<IScriptListItem> scriptListItemList = scriptTemplateListMap.get(category);
            if (scriptListItemList == null) {
                scriptListItemList = new ArrayList<>();
            }
            IScript script = scriptTemplateModel.prepareScriptTemplate(templ, createdScriptName);
            ScriptListItemScriptTemplate listItemScriptTemplate = new ScriptListItemScriptTemplate(script, templ.getName(),
                    scriptTemplateModel.getScriptDescIconList(script));
            scriptListItemList.add(listItemScriptTemplate);
            scriptTemplateListMap.put(category, scriptListItemList);
        }
        return scriptTemplateListMap;
    }


    public void loadFinally(int position) {
        // position must be a valid dataList index; the tab is selected before the progress
        // indicators are hidden, and subscribeUpdates runs at the end of every load, failed or
        // not.
        selectCategory(dataList.get(position));
        view.showProgress(false);
        view.showSaveProgress(false);
        subscribeUpdates();

    }

    public void selectCategory(IScriptListCategory selectedScriptTemplate) {
        this.selectedCategoryId = selectedScriptTemplate.getId();
        // The id must be a key built by the last parseDataList; the view receives the map's own
        // list object, and the empty flag lets it react to a tab with no items.
        List<IScriptListItem> list = scriptMap.get(selectedCategoryId);
        boolean isEmptyList = list.isEmpty();
        view.setSelectedGroupName(selectedScriptTemplate.getName());
        view.setAdapterData(list);
        view.updateAdapter();
        view.updateListOnLoadFinished(isEmptyList);

    }


    public void showBottomMenu() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(view.getContext());
        // Reuses the controller_list_domain_menu layout, and the adapter receives this model and
        // the dialog; if the layout has no rvAuthDomainListMenu view, the sheet opens without a
        // list.
        View contentView = view.getLayoutInflater().inflate(R.layout.controller_list_domain_menu, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rvAuthDomainListMenu);
        if (recyclerView != null) {
            ScriptCategoryMenuAdapter scriptCategoryMenuAdapter =
                    new ScriptCategoryMenuAdapter(this, mBottomSheetDialog);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recyclerView.setAdapter(scriptCategoryMenuAdapter);
        }

        mBottomSheetDialog.setContentView(contentView);
        mBottomSheetDialog.show();
    }


    @Override
    public void click(IScript item) {
        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();
        if (iSmhRouterActivity == null) {
            return;
        }

        // A negative device id in any action, or a negative sensor device id in any condition,
        // sends the script to the buy dialog instead of the editor; the break ends only the inner
        // device loop, so the remaining actions are still scanned.
        boolean isBuyDialog = false;
        for (IAction action : item.getActionList()) {
            for (Integer devId : action.getDevices()) {
                if (devId < 0) {
                    isBuyDialog = true;
                    break;
                }
            }
        }
        for (IConditionSensor conditionSensor : item.getConditionSensorList()) {
            if (conditionSensor.getDevDevId() < 0) {
                isBuyDialog = true;
                break;
            }
        }

        // Both destinations receive the same bundle, built from the script, the created script
        // names and this screen's arguments.
        Bundle scriptEditBundle = ScriptHelper.getScriptEditBundle(
                item, createdScriptNameList, view.getArguments());
        if (isBuyDialog) {
            FragmentDialogBuy fragmentDialogBuy = new FragmentDialogBuy(scriptEditBundle);
            fragmentDialogBuy.show(view.getFragmentManager(), "TAG_DIALOG_BUY");
        } else {
            iSmhRouterActivity.getiScriptRouter().viewScriptEditCommon(scriptEditBundle, false);
        }
    }

    @Override
    public int updateScriptState(Integer scriptId, boolean state, boolean byMyself) {
        // Delegates to the inherited overload with the selected tab's list; the all tab holds the
        // same item objects as the per-category lists.
        List<IScriptListItem> dataListItem = scriptMap.get(selectedCategoryId);
        return updateScriptState(dataListItem, scriptId, state, byMyself);
    }


    public void createScript() {
        Bundle arguments = new Bundle();
        // Passes the create-mode flag and the existing script names to the naming screen; the view
        // must already have its router activity here.
        arguments.putBoolean("PREFERENCE_KEY_SCRIPTS_CREATE_MODE", true);
        arguments.putStringArrayList("KEY_ID_CREATED_SCRIPT_NAME_LIST", createdScriptNameList);
        view.getiSmhRouterActivity().getiScriptRouter().viewScriptCreateName(arguments);
    }


    public boolean isSelectedCategory(Integer category) {
        // Compares by value against the id stored by selectCategory.
        return selectedCategoryId.equals(category);
    }

    public List<IScriptListCategory> getDataList() {
        return dataList;
    }
}
