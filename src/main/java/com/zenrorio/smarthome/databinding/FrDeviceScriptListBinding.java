/*
 * Binds the fr_device_script_list layout: a LinearLayout root, an included empty-state layout
 * wrapped in its own binding, a RecyclerView and a SwipeRefreshLayout. bind checks them in that
 * order and throws with the id of the first one missing.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrDeviceScriptListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout; its views are reached through it, not through fields
   * here.
   */
  @NonNull
  public final EmptyStateTemplateBinding inScriptListEmptyState;

  @NonNull
  public final RecyclerView rwScriptList;

  @NonNull
  public final SwipeRefreshLayout srlScriptList;

  private FrDeviceScriptListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateTemplateBinding inScriptListEmptyState,
      @NonNull RecyclerView rwScriptList, @NonNull SwipeRefreshLayout srlScriptList) {
    this.rootView = rootView;
    this.inScriptListEmptyState = inScriptListEmptyState;
    this.rwScriptList = rwScriptList;
    this.srlScriptList = srlScriptList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDeviceScriptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDeviceScriptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fr_device_script_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDeviceScriptListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.inScriptListEmptyState;
      // The include root is fetched as a plain View and bound right after its null check.
      View inScriptListEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (inScriptListEmptyState == null) {
        break missingId;
      }
      // Built before the RecyclerView and SwipeRefreshLayout are checked, so it is dropped if
      // either of them is missing.
      EmptyStateTemplateBinding binding_inScriptListEmptyState = EmptyStateTemplateBinding.bind(inScriptListEmptyState);

      id = R.id.rwScriptList;
      RecyclerView rwScriptList = ViewBindings.findChildViewById(rootView, id);
      if (rwScriptList == null) {
        break missingId;
      }

      id = R.id.srlScriptList;
      SwipeRefreshLayout srlScriptList = ViewBindings.findChildViewById(rootView, id);
      if (srlScriptList == null) {
        break missingId;
      }

      return new FrDeviceScriptListBinding((LinearLayout) rootView, binding_inScriptListEmptyState,
          rwScriptList, srlScriptList);
    }
    // Example: with the RecyclerView absent, the empty-state lookup and its binding succeed, id is
    // set to rwScriptList, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
