/*
 * Binds the layout_header_devices_scenario layout: a LinearLayout root plus a check box, a text
 * view and a relative layout, each found by id and kept in a final field. Both inflate overloads
 * end in bind, which also works on views that already exist and returns an instance only when
 * every view is found.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class LayoutHeaderDevicesScenarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chHeaderItemSelector;

  @NonNull
  public final TextView etHeaderItemTitle;

  @NonNull
  public final RelativeLayout rlHeaderChooseAll;

  private LayoutHeaderDevicesScenarioBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chHeaderItemSelector, @NonNull TextView etHeaderItemTitle,
      @NonNull RelativeLayout rlHeaderChooseAll) {
    this.rootView = rootView;
    this.chHeaderItemSelector = chHeaderItemSelector;
    this.etHeaderItemTitle = etHeaderItemTitle;
    this.rlHeaderChooseAll = rlHeaderChooseAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderDevicesScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot give the root layout parameters for any container, and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderDevicesScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_header_devices_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderDevicesScenarioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error path below.
    int id;
    // id keeps the last id tried, so the error names the first missing view. For example, if the
    // check box exists but etHeaderItemTitle does not, id stays R.id.etHeaderItemTitle and
    // rlHeaderChooseAll is never searched.
    missingId: {
      id = R.id.chHeaderItemSelector;
      CheckBox chHeaderItemSelector = ViewBindings.findChildViewById(rootView, id);
      if (chHeaderItemSelector == null) {
        break missingId;
      }

      id = R.id.etHeaderItemTitle;
      TextView etHeaderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (etHeaderItemTitle == null) {
        break missingId;
      }

      id = R.id.rlHeaderChooseAll;
      RelativeLayout rlHeaderChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderChooseAll == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed.
      return new LayoutHeaderDevicesScenarioBinding((LinearLayout) rootView, chHeaderItemSelector,
          etHeaderItemTitle, rlHeaderChooseAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
