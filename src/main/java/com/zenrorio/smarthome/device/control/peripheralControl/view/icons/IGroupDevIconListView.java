/*
 * Connects GroupDevIconListModel to its screen. The model reads the arguments and the wizard
 * router from it, and pushes the loaded icon list back through setDataList followed by
 * updateAdapter.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.icons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.scripts.dto.ScriptIconItem;

import java.util.List;

public interface IGroupDevIconListView {
    IWizardRouter getIWizardRouter();

    Activity getActivity();

    Context getContext();

    Bundle getArguments();

    void setDataList(List<ScriptIconItem> dataList);

    void updateAdapter();

    FragmentManager getFragmentManager();

    void invalidateOptionsMenu();
}
