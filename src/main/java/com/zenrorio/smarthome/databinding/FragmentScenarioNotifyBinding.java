/*
 * Binds the scenario notification layout, which has a PercentRelativeLayout root. It exposes an
 * included bottom layout as its own binding, plus a RecyclerView, a SwipeRefreshLayout and a
 * TextView. inflate and bind form one path: inflate creates the tree, attaches it on request and
 * delegates to bind. bind looks up each child by id, wraps the include, and throws a
 * NullPointerException naming the first id it cannot resolve.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentScenarioNotifyBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Typed as a binding rather than a View, so the include's content is reached through this
   * object's fields.
   */
  @NonNull
  public final LayoutNoSmhServiceBottomBinding llBottomNotifyUnavailableLayout;

  @NonNull
  public final RecyclerView rvScenarioNotifyList;

  @NonNull
  public final SwipeRefreshLayout swScenarioNotifyList;

  @NonNull
  public final TextView tvEmptyNotifyList;

  private FragmentScenarioNotifyBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull LayoutNoSmhServiceBottomBinding llBottomNotifyUnavailableLayout,
      @NonNull RecyclerView rvScenarioNotifyList,
      @NonNull SwipeRefreshLayout swScenarioNotifyList, @NonNull TextView tvEmptyNotifyList) {
    this.rootView = rootView;
    this.llBottomNotifyUnavailableLayout = llBottomNotifyUnavailableLayout;
    this.rvScenarioNotifyList = rvScenarioNotifyList;
    this.swScenarioNotifyList = swScenarioNotifyList;
    this.tvEmptyNotifyList = tvEmptyNotifyList;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenarioNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenarioNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attaching,
    // if requested, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_scenario_notify, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenarioNotifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The include is checked first, so a layout missing both it and the list reports
      // llBottomNotifyUnavailableLayout.
      id = R.id.llBottomNotifyUnavailableLayout;
      View llBottomNotifyUnavailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNotifyUnavailableLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the include's bind is always given a found
      // view.
      LayoutNoSmhServiceBottomBinding binding_llBottomNotifyUnavailableLayout = LayoutNoSmhServiceBottomBinding.bind(llBottomNotifyUnavailableLayout);

      id = R.id.rvScenarioNotifyList;
      RecyclerView rvScenarioNotifyList = ViewBindings.findChildViewById(rootView, id);
      if (rvScenarioNotifyList == null) {
        break missingId;
      }

      id = R.id.swScenarioNotifyList;
      SwipeRefreshLayout swScenarioNotifyList = ViewBindings.findChildViewById(rootView, id);
      if (swScenarioNotifyList == null) {
        break missingId;
      }

      id = R.id.tvEmptyNotifyList;
      TextView tvEmptyNotifyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNotifyList == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The PercentRelativeLayout cast throws
      // ClassCastException if the layout's root is another type.
      return new FragmentScenarioNotifyBinding((PercentRelativeLayout) rootView,
          binding_llBottomNotifyUnavailableLayout, rvScenarioNotifyList, swScenarioNotifyList,
          tvEmptyNotifyList);
    }
    // Turns the failed integer id into its resource name, so the message reads e.g.
    // "...<package>:id/tvEmptyNotifyList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
