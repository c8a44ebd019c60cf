/*
 * Binds the fr_device_info layout, a LinearLayout whose single looked-up child is a RecyclerView.
 * Both inflate methods end in bind, which returns an instance only when that child is found.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListInformation;

  private FrDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvListInformation) {
    this.rootView = rootView;
    this.rvListInformation = rvListInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes only the root's layout params; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDeviceInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rvListInformation;
      // Null when no child has this id, which sends control past the constructor to the throw.
      RecyclerView rvListInformation = ViewBindings.findChildViewById(rootView, id);
      if (rvListInformation == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type fails here with ClassCastException.
      return new FrDeviceInfoBinding((LinearLayout) rootView, rvListInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
