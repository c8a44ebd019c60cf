/*
 * Binds a single row layout, fragment_wifi_list_element, to an object holding its two image views
 * and one text view. Either inflate overload inflates the row and passes it to bind. bind finds
 * the three children in order and throws a NullPointerException naming the first missing id. The
 * root must be a ConstraintLayout for the final cast.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentWifiListElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivWifiSignal;

  @NonNull
  public final TextView tvWifiName;

  private FragmentWifiListElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPassword, @NonNull ImageView ivWifiSignal,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.ivPassword = ivPassword;
    this.ivWifiSignal = ivWifiSignal;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout parameters from that parent
   * and leaves attaching to the caller. Passing true adds the row at once and needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentWifiListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wifi_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiListElementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    // ivPassword is checked first, so if every child is missing the message names ivPassword.
    missingId: {
      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.ivWifiSignal;
      ImageView ivWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiSignal == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      return new FragmentWifiListElementBinding((ConstraintLayout) rootView, ivPassword,
          ivWifiSignal, tvWifiName);
    }
    // This line is reached only after a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
