/*
 * Minimal view contract for keyfob button setup, giving the activity-scoped view model, the
 * fragment manager, the arguments and a context.
 */
package com.zenrorio.smarthome.device.control.keyfob.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;

public interface IKeyfobBtnSetupViewNew
{

    //methods implemented in Activity or Fragment
    ViewModelControlPeripheral getViewModel();
    FragmentManager getFragmentManager();
    Bundle getArguments();
    Context getContext();
}
