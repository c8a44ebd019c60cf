/*
 * Builds the script list for one device or group. It loads saved scripts and script templates,
 * keeps only the scripts that reference the current device or group and the templates that
 * reference its cluster id, and arranges them under two headers. loadData runs both loads in
 * sequence on an io thread and retries through ConnectionService. It parses on that thread, then
 * hands dataList to the view on the main thread in loadFinally, which also starts update
 * subscriptions. click opens the script editor with the source device id and group flag added.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabScenarios;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.util.DeviceHelper;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IActionTempl;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.IScriptListItem;
import com.zenrorio.smarthome.scripts.dto.IScriptTempl;
import com.zenrorio.smarthome.scripts.dto.ScriptListItemHeader;
import com.zenrorio.smarthome.scripts.dto.ScriptListItemScriptTemplate;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.scripts.model.IScriptListModel;
import com.zenrorio.smarthome.scripts.model.ScriptWithTemplListCommonModel;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.model.ScriptTemplateHelper;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceScriptListModel extends ScriptWithTemplListCommonModel implements IScriptListModel {

  /**
   * The same list object is rebuilt on each load and is used both by the view, through
   * setAdapterData, and by updateScriptState.
   */
  private List<IScriptListItem> dataList = new ArrayList<>();

  private IDeviceScriptListView view;

  public void readArguments() {

  }

  public DeviceScriptListModel(IDeviceScriptListView view) {
    super(view);
    this.view = view;
  }

  public void loadData() {
    // concat subscribes to the template load only after the script load completes. all(true)
    // collapses both emissions into a single true once both have finished, so everything
    // downstream runs once per load.
    loadDataSubscription = Observable.concat(
        getLoadScriptsObservable(),
        getLoadScriptTemplatesObservable(ConnectionService.getInstance(), false))
        .all(aBoolean -> true)
        .toObservable()
        .doOnNext(aBoolean -> Log.v("Test", "script list. load: DONE"))
        .subscribeOn(Schedulers.io())
        .retryWhen(observable -> ConnectionService.checkRetry(observable, view.getContext()))
        .onErrorReturn(throwable -> {
          // A failure is turned into false, so parseLoadedData and loadFinally still run and the
          // view is filled from whatever lists are currently held.
          Utils.showErrorToast(throwable);
          Log.e("Test", "script list. load error: " + throwable.toString());
          return false;
        })
        .doOnNext(this::parseLoadedData)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::loadFinally, throwable -> loadFinally(false));
  }

  private Observable<Boolean> getLoadScriptsObservable() {
    // Sorting and updateCreatedNameList run on the full, unfiltered list, before the device filter
    // and before createdScriptList is replaced.
    return IModelScenario.readScriptsObservable()
        .doOnNext(list -> {
          Collections.sort(list, scriptComparator);
          updateCreatedNameList();
        })
        .flatMap(iScripts -> Observable.fromIterable(iScripts))
        .filter(script -> checkGroupDevAtScript(script))
        .toList()
        .toObservable()
        .map(scripts -> {
          // The shared list is replaced only after filtering completes, so a load that fails
          // earlier leaves the previous list in place.
          createdScriptList.clear();
          createdScriptList.addAll(scripts);
          return true;
        })
        ;
  }

  public boolean checkGroupDevAtScript(IScript script) {
    // The id is a long. The double cast narrows it to int so that it boxes as an Integer;
    // Integer.equals against a Long would always be false. For example, 42L becomes Integer 42.
    Integer devId = (int)(long) view.getViewModel().getCurState().getGroupDev().getId();
    // Group mode scans only action group lists. Device mode scans condition sensors and action
    // device lists.
    return isGroup() ? checkGroupAtScript(script, devId) : checkDeviceAtScript(script, devId);
  }

  /**
   * Returns true on the first condition sensor, or the first action device entry, that equals
   * devId. Condition sensors are checked first.
   */
  public boolean checkDeviceAtScript(IScript script, Integer devId) {
    for (IConditionSensor conditionSensor : script.getConditionSensorList()) {
      if (conditionSensor.getDevDevId().equals(devId)) {
        return true;
      }
    }

    for (IAction action : script.getActionList()) {
      for (Integer device : action.getDevices()) {
        if (device.equals(devId)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Only action group lists are scanned here; condition sensors are not.
   */
  public boolean checkGroupAtScript(IScript script, Integer devId) {
    for (IAction action : script.getActionList()) {
      for (Integer group : action.getGroups()) {
        if (group.equals(devId)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * loadResult is not read, so the sections are built from whatever lists are held. Each section
   * gets a header only when it has entries. With no matching scripts and no matching templates,
   * dataList ends empty and loadFinally shows the empty state.
   */
  public void parseLoadedData(boolean loadResult) {
    dataList.clear();
    // Runs before both sections are parsed, so scriptTemplateModel works from the current
    // group-dev.
    scriptTemplateModel.initValues(view.getViewModel().getCurState().getGroupDev());
    List<IScriptListItem> tmpList = new ArrayList<>();
    List<IScriptListItem> createdScriptList = parseCreatedScriptList(this.createdScriptList);
    if (!createdScriptList.isEmpty()) {
      String headerName = view.getContext().getString(R.string.fr_dev_control_script_header_created);
      tmpList.add(new ScriptListItemHeader(headerName));
      tmpList.addAll(createdScriptList);
    }
    List<IScriptListItem> scriptTemplateList = parseScriptTemplateList(this.scriptTemplList, createdScriptNameList);
    if (!scriptTemplateList.isEmpty()) {
      String headerName = view.getContext().getString(R.string.fr_dev_control_script_header_template);
      tmpList.add(new ScriptListItemHeader(headerName));
      tmpList.addAll(scriptTemplateList);
    }
    dataList.addAll(tmpList);
  }

  /**
   * A template is kept only if its category passes ScriptTemplateHelper.checkCategory and it
   * references the device's cluster id. Every kept template becomes a list item with its name and
   * description icons.
   */
  protected List<IScriptListItem> parseScriptTemplateList(List<IScriptTempl> scriptTemplList, List<String> createdScriptsNamesList) {
    List<IScriptListItem> scriptTemplateList = new ArrayList<>();
    for (IScriptTempl scriptTempl : scriptTemplList) {
      if (!ScriptTemplateHelper.checkCategory(scriptTempl.getCategory()) ||
              !checkTemplateByGroupDev(scriptTempl)) {
        continue;
      }
      IScript script = scriptTemplateModel.prepareScriptTemplate(scriptTempl, createdScriptsNamesList);
      IScriptListItem scriptListItem = new ScriptListItemScriptTemplate(
          script,
          scriptTempl.getName(),
          scriptTemplateModel.getScriptDescIconList(script));
      scriptTemplateList.add(scriptListItem);
    }
    return scriptTemplateList;
  }

  private boolean checkTemplateByGroupDev(IScriptTempl iScriptTemplDto) {
    // The cluster id is recomputed from the current peripheral's parameters for every template
    // checked.
    Integer clusterId = DeviceHelper.getClusterDeviceIdMap(view.getViewModel().getCurState().getGroupDev().getCommonPeripheral().commonPeripheralParameters);
    return checkDeviceAtTemplate(iScriptTemplDto, clusterId);
  }

  /**
   * Uses the same matching as checkDeviceAtScript, but against a cluster id. Each action template
   * is cast to IAction, which throws ClassCastException for any action that does not implement it.
   */
  public boolean checkDeviceAtTemplate(IScriptTempl scriptTempl, Integer clusterIds) {
    for (IConditionSensor conditionSensor : scriptTempl.getConditionSensorList()) {
      if (conditionSensor.getDevDevId().equals(clusterIds)) {
        return true;
      }
    }

    for (IActionTempl action : scriptTempl.getActionList()) {
      for (Integer device : ((IAction) action).getDevices()) {
        if (device.equals(clusterIds)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Runs on the main thread after every load, whether it succeeded or failed. It pushes dataList
   * to the adapter, switches between the list and the empty state, stops both progress indicators
   * and only then starts update subscriptions.
   */
  public void loadFinally(boolean loadResult) {
    view.setAdapterData(dataList);
    view.updateAdapter();
    view.updateListOnLoadFinished(dataList.isEmpty());
    view.showProgress(false);
    view.showSaveProgress(false);
    subscribeUpdates();
  }

  @Override
  public void click(IScript item) {
    IGroupDev groupDev =  view.getViewModel().getCurState().getGroupDev();
    Bundle bundle = ScriptHelper.getScriptEditBundle(item, createdScriptNameList, view.getArguments());
    // The source device id and group flag are added on top of the bundle built by ScriptHelper.
    bundle.putLong("PREFERENCE_KEY_SCRIPTS_FROM_DEV_ID", groupDev.getId());
    bundle.putBoolean("PREFERENCE_KEY_SCRIPTS_FROM_DEV_IS_GROUP", groupDev.isGroup());
    view.getiSmhRouterActivity().getiScriptRouter().viewScriptEditCommon(bundle, false);
  }

  @Override
  protected int updateScriptState(Integer scriptId, boolean isActive, boolean isIconAnimating) {
    // Delegates to the inherited overload, applied to dataList.
    return updateScriptState(dataList, scriptId, isActive, isIconAnimating);
  }

  private boolean isGroup() {
    // Reads the group flag from the view model rather than from the group-dev.
    return view.getViewModel().isGroup();
  }
}
