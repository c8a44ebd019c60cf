/*
 * Contract for a view layer: it extends ISmhProgress with accessors for its context, its activity
 * (also typed as AppCompatActivity), its arguments bundle and its fragment manager.
 */
package com.zenrorio.smarthome.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.common.ui.ISmhProgress;

public interface ICommonView extends ISmhProgress {

    Context getContext();

    Activity getActivity();

    AppCompatActivity getAppCompatActivity();

    Bundle getArguments();

    FragmentManager getFragmentManager();
}
