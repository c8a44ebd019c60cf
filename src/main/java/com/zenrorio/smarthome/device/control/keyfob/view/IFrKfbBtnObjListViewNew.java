/*
 * Contract through which the keyfob object-list model reaches its fragment: it exposes data for
 * the model to read and takes the adapter and empty-state updates the model pushes back.
 * FrKfbBtnObjListNew implements it and gets the fragment accessors it does not define itself from
 * its superclasses. Back handling comes from IBackPress.
 */
package com.zenrorio.smarthome.device.control.keyfob.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.util.IBackPress;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobButtonObjectItem;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;

import java.util.List;

public interface IFrKfbBtnObjListViewNew
    extends IBackPress
{

    ViewModelControlPeripheral getViewModel();
    FragmentManager getFragmentManager();
    Bundle getArguments();
    Context getContext();
    IWizardRouter getIWizardRouter();
    Fragment getParentFragment();

    void setAdapterData(List<KeyfobButtonObjectItem> newDataList);
    void updateAdapter();
    /**
     * Passing true shows the empty-state panel and hides the list; passing false does the reverse.
     */
    void updateListOnLoadFinished(boolean isListEmpty);
}
