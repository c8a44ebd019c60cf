/*
 * Wraps the fragment_select_pheripheral layout, exposing its device recycler view and the text
 * view kept alongside it. inflate builds the tree and passes its root to bind. bind finds both
 * children by id, first rwDeviceList then tvEmptyScriptList, and either returns the holder or
 * throws, naming the first id not found.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentSelectPheripheralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rwDeviceList;

  @NonNull
  public final TextView tvEmptyScriptList;

  private FragmentSelectPheripheralBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rwDeviceList, @NonNull TextView tvEmptyScriptList) {
    this.rootView = rootView;
    this.rwDeviceList = rwDeviceList;
    this.tvEmptyScriptList = tvEmptyScriptList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPheripheralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPheripheralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout's root. A parent is still used for
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_pheripheral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPheripheralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rwDeviceList;
      RecyclerView rwDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rwDeviceList == null) {
        break missingId;
      }

      id = R.id.tvEmptyScriptList;
      TextView tvEmptyScriptList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyScriptList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new FragmentSelectPheripheralBinding((ConstraintLayout) rootView, rwDeviceList,
          tvEmptyScriptList);
    }
    // If both children are absent, id is still rwDeviceList because the block exits at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
