/*
 * Binds the scenario notification action list layout. Its RelativeLayout root holds a ProgressBar,
 * an inner RelativeLayout and a RecyclerView. Callers get an instance from inflate, which inflates
 * the layout without attaching it, adds it to the parent on request and hands the root to bind;
 * they can also call bind on an existing root. bind resolves the three children in a fixed order
 * and constructs the binding only if every one exists.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentScenarioActionNotifyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbScenarioNotificationList;

  /**
   * A nested RelativeLayout separate from rootView, found by its own id. The root itself is
   * reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout rlScenarioNotificationList;

  @NonNull
  public final RecyclerView rvSettings;

  private FragmentScenarioActionNotifyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbScenarioNotificationList,
      @NonNull RelativeLayout rlScenarioNotificationList, @NonNull RecyclerView rvSettings) {
    this.rootView = rootView;
    this.pbScenarioNotificationList = pbScenarioNotificationList;
    this.rlScenarioNotificationList = rlScenarioNotificationList;
    this.rvSettings = rvSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenarioActionNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenarioActionNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scenario_action_notify_list, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenarioActionNotifyListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With the progress bar present but
      // rlScenarioNotificationList absent, the block is left with id set to
      // R.id.rlScenarioNotificationList.
      id = R.id.pbScenarioNotificationList;
      ProgressBar pbScenarioNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (pbScenarioNotificationList == null) {
        break missingId;
      }

      id = R.id.rlScenarioNotificationList;
      RelativeLayout rlScenarioNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (rlScenarioNotificationList == null) {
        break missingId;
      }

      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentScenarioActionNotifyListBinding((RelativeLayout) rootView,
          pbScenarioNotificationList, rlScenarioNotificationList, rvSettings);
    }
    // Builds the error text from the id left by the last lookup that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
