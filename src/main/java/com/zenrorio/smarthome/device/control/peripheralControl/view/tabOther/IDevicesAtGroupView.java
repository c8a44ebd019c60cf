/*
 * Defines what DevicesAtGroupModel needs from its host. The model reads getArguments for the group
 * id and pushes each loaded list through setAdapterData followed by updateAdapter. The remaining
 * methods expose host objects: the activity, context, fragment manager, connection service and
 * wizard router.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.services.ConnectionService;

import java.util.List;

public interface IDevicesAtGroupView {
    void setAdapterData(List<IGroupDevListItem> dataList);

    void updateAdapter();

    Activity getActivity();

    Context getContext();

    FragmentManager getFragmentManager();

    void invalidateOptionsMenu();

    ConnectionService getConnectionService();

    IWizardRouter getIWizardRouter();

    Bundle getArguments();
}
