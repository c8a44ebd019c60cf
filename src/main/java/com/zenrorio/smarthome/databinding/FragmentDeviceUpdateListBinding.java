/*
 * Binds the fragment_device_update_list layout. inflate builds the tree. bind resolves the
 * included empty-state view into FrDevUpdateListEmptyStateBinding, then finds the RecyclerView and
 * the SwipeRefreshLayout. The private constructor runs only if all three ids are present;
 * otherwise bind throws a NullPointerException with the resource name of the first one missing.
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

public final class FragmentDeviceUpdateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding rather than a view; the empty-state layout's children are reached through it.
   */
  @NonNull
  public final FrDevUpdateListEmptyStateBinding inDevUpdateEmptyPlaceholder;

  @NonNull
  public final RecyclerView rwDevUpdateList;

  @NonNull
  public final SwipeRefreshLayout srlDevUpdateList;

  /**
   * Only bind calls this, after its three lookups have all succeeded.
   */
  private FragmentDeviceUpdateListBinding(@NonNull LinearLayout rootView,
      @NonNull FrDevUpdateListEmptyStateBinding inDevUpdateEmptyPlaceholder,
      @NonNull RecyclerView rwDevUpdateList, @NonNull SwipeRefreshLayout srlDevUpdateList) {
    this.rootView = rootView;
    this.inDevUpdateEmptyPlaceholder = inDevUpdateEmptyPlaceholder;
    this.rwDevUpdateList = rwDevUpdateList;
    this.srlDevUpdateList = srlDevUpdateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceUpdateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceUpdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach during inflation; parent only lends layout params to the root.
    View root = inflater.inflate(R.layout.fragment_device_update_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceUpdateListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // The placeholder is checked first, and its nested bind runs before either list view is looked
    // up, so its failures surface ahead of theirs.
    missingId: {
      id = R.id.inDevUpdateEmptyPlaceholder;
      View inDevUpdateEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (inDevUpdateEmptyPlaceholder == null) {
        break missingId;
      }
      FrDevUpdateListEmptyStateBinding binding_inDevUpdateEmptyPlaceholder = FrDevUpdateListEmptyStateBinding.bind(inDevUpdateEmptyPlaceholder);

      id = R.id.rwDevUpdateList;
      RecyclerView rwDevUpdateList = ViewBindings.findChildViewById(rootView, id);
      if (rwDevUpdateList == null) {
        break missingId;
      }

      id = R.id.srlDevUpdateList;
      SwipeRefreshLayout srlDevUpdateList = ViewBindings.findChildViewById(rootView, id);
      if (srlDevUpdateList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentDeviceUpdateListBinding((LinearLayout) rootView,
          binding_inDevUpdateEmptyPlaceholder, rwDevUpdateList, srlDevUpdateList);
    }
    // The name from getResourceName identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
