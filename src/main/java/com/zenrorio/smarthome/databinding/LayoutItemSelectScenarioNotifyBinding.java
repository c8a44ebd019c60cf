/*
 * Binds the layout_item_select_scenario_notify layout: a RelativeLayout root with a check box and
 * a text view found by id. Each inflate overload builds the tree and calls bind, which also
 * accepts an existing root and throws naming the first id it cannot find.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class LayoutItemSelectScenarioNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chItemSelector;

  @NonNull
  public final TextView etItemTitle;

  private LayoutItemSelectScenarioNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chItemSelector, @NonNull TextView etItemTitle) {
    this.rootView = rootView;
    this.chItemSelector = chItemSelector;
    this.etItemTitle = etItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSelectScenarioNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's layout parameters are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSelectScenarioNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_item_select_scenario_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSelectScenarioNotifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error path below.
    int id;
    // The check box is searched before the text view. If only etItemTitle is absent, id is
    // R.id.etItemTitle when the block breaks, and the message names it.
    missingId: {
      id = R.id.chItemSelector;
      CheckBox chItemSelector = ViewBindings.findChildViewById(rootView, id);
      if (chItemSelector == null) {
        break missingId;
      }

      id = R.id.etItemTitle;
      TextView etItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (etItemTitle == null) {
        break missingId;
      }

      // Built only once both views are found.
      return new LayoutItemSelectScenarioNotifyBinding((RelativeLayout) rootView, chItemSelector,
          etItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
