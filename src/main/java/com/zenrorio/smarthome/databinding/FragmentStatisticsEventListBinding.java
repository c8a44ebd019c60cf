/*
 * Binds an already-inflated statistics event list layout to one object that holds typed references
 * to its views, so callers do not repeat id lookups. Both inflate overloads inflate the layout
 * resource and pass the result to bind. bind finds every required child by id, binds the nested
 * bottom-notice layout through its own binding class, and only then calls the private constructor.
 * If any child cannot be found, construction stops with a NullPointerException that names the
 * missing resource, so every instance has a found view in each of its twelve public fields.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.zenrorio.smarthome.R;

public final class FragmentStatisticsEventListBinding implements ViewBinding {
  /**
   * This is the layout's root. Its type must match the layout's top element because bind casts to
   * it.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptyList;

  /**
   * This field holds a binding for the included bottom layout rather than the raw view, which
   * gives direct access to that layout's own children.
   */
  @NonNull
  public final LayoutNoSmhServiceBottomBinding llBottomNotifyUnavailableLayout;

  @NonNull
  public final ExpandableListView lvStatisticsEventList;

  @NonNull
  public final RelativeLayout rlStatisticsTabControlContainer;

  @NonNull
  public final TabItem statisticsTabDevice;

  @NonNull
  public final TabItem statisticsTabScenario;

  @NonNull
  public final TabItem statisticsTabTime;

  @NonNull
  public final SwipeRefreshLayout swStatisticsEventList;

  @NonNull
  public final TabLayout tlStatisticsControlType;

  @NonNull
  public final TextView tvEmptyStatisticListHeader;

  @NonNull
  public final TextView tvEmptyStatisticListText;

  @NonNull
  public final PercentRelativeLayout tvStcEventsEmpty;

  /**
   * The constructor is private so that only bind creates instances, after every reference has been
   * found.
   */
  private FragmentStatisticsEventListBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivEmptyList,
      @NonNull LayoutNoSmhServiceBottomBinding llBottomNotifyUnavailableLayout,
      @NonNull ExpandableListView lvStatisticsEventList,
      @NonNull RelativeLayout rlStatisticsTabControlContainer,
      @NonNull TabItem statisticsTabDevice, @NonNull TabItem statisticsTabScenario,
      @NonNull TabItem statisticsTabTime, @NonNull SwipeRefreshLayout swStatisticsEventList,
      @NonNull TabLayout tlStatisticsControlType,
      @NonNull TextView tvEmptyStatisticListHeader, @NonNull TextView tvEmptyStatisticListText,
      @NonNull PercentRelativeLayout tvStcEventsEmpty) {
    this.rootView = rootView;
    this.ivEmptyList = ivEmptyList;
    this.llBottomNotifyUnavailableLayout = llBottomNotifyUnavailableLayout;
    this.lvStatisticsEventList = lvStatisticsEventList;
    this.rlStatisticsTabControlContainer = rlStatisticsTabControlContainer;
    this.statisticsTabDevice = statisticsTabDevice;
    this.statisticsTabScenario = statisticsTabScenario;
    this.statisticsTabTime = statisticsTabTime;
    this.swStatisticsEventList = swStatisticsEventList;
    this.tlStatisticsControlType = tlStatisticsControlType;
    this.tvEmptyStatisticListHeader = tvEmptyStatisticListHeader;
    this.tvEmptyStatisticListText = tvEmptyStatisticListText;
    this.tvStcEventsEmpty = tvStcEventsEmpty;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so nothing is attached and the root's layout_
   * attributes have no container to interpret them. Callers must add getRoot to a hierarchy
   * themselves.
   */
  @NonNull
  public static FragmentStatisticsEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentStatisticsEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout parameters. Attaching is
    // done separately below, so the returned view stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_statistics_event_list, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If a required view is missing, the root has already been
      // added to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in a fixed order, and the first one missing decides which id is
   * reported; later ids are never looked up. For example, if both lvStatisticsEventList and
   * tvStcEventsEmpty are absent, id holds R.id.lvStatisticsEventList when the block is left, so
   * only that name appears in the message.
   */
  @NonNull
  public static FragmentStatisticsEventListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.ivEmptyList;
      ImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      id = R.id.llBottomNotifyUnavailableLayout;
      View llBottomNotifyUnavailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNotifyUnavailableLayout == null) {
        break missingId;
      }
      // Any failure from LayoutNoSmhServiceBottomBinding.bind surfaces here, before the remaining
      // ids of this layout are checked.
      LayoutNoSmhServiceBottomBinding binding_llBottomNotifyUnavailableLayout = LayoutNoSmhServiceBottomBinding.bind(llBottomNotifyUnavailableLayout);

      id = R.id.lvStatisticsEventList;
      ExpandableListView lvStatisticsEventList = ViewBindings.findChildViewById(rootView, id);
      if (lvStatisticsEventList == null) {
        break missingId;
      }

      id = R.id.rlStatisticsTabControlContainer;
      RelativeLayout rlStatisticsTabControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlStatisticsTabControlContainer == null) {
        break missingId;
      }

      id = R.id.statistics_tab_device;
      TabItem statisticsTabDevice = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTabDevice == null) {
        break missingId;
      }

      id = R.id.statistics_tab_scenario;
      TabItem statisticsTabScenario = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTabScenario == null) {
        break missingId;
      }

      id = R.id.statistics_tab_time;
      TabItem statisticsTabTime = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTabTime == null) {
        break missingId;
      }

      id = R.id.swStatisticsEventList;
      SwipeRefreshLayout swStatisticsEventList = ViewBindings.findChildViewById(rootView, id);
      if (swStatisticsEventList == null) {
        break missingId;
      }

      id = R.id.tlStatisticsControlType;
      TabLayout tlStatisticsControlType = ViewBindings.findChildViewById(rootView, id);
      if (tlStatisticsControlType == null) {
        break missingId;
      }

      id = R.id.tvEmptyStatisticListHeader;
      TextView tvEmptyStatisticListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStatisticListHeader == null) {
        break missingId;
      }

      id = R.id.tvEmptyStatisticListText;
      TextView tvEmptyStatisticListText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStatisticListText == null) {
        break missingId;
      }

      id = R.id.tvStcEventsEmpty;
      PercentRelativeLayout tvStcEventsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvStcEventsEmpty == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root of another type, even when
      // all children were found.
      return new FragmentStatisticsEventListBinding((PercentRelativeLayout) rootView, ivEmptyList,
          binding_llBottomNotifyUnavailableLayout, lvStatisticsEventList,
          rlStatisticsTabControlContainer, statisticsTabDevice, statisticsTabScenario,
          statisticsTabTime, swStatisticsEventList, tlStatisticsControlType,
          tvEmptyStatisticListHeader, tvEmptyStatisticListText, tvStcEventsEmpty);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
