/*
 * View contract for the device script list. It adds access to the shared peripheral control view
 * model and a save-progress toggle to the common script list view.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabScenarios;

import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.scripts.view.IScriptWithTemplListCommonView;

public interface IDeviceScriptListView extends IScriptWithTemplListCommonView {

  ViewModelControlPeripheral getViewModel();

  @Override
  void showProgress(boolean value);

  void showSaveProgress(boolean value);
}
