/*
 * Binds the fragment_device_list layout, which holds a RecyclerView, a SwipeRefreshLayout, an
 * ImageView, a plain View, a Guideline and an included placeholder layout. inflate builds the tree
 * and hands the root to bind. bind checks six ids in a fixed order, wraps the placeholder subtree
 * in FragmentDeviceListEmptyPlaceholderBinding, and calls the private constructor only after all
 * six are found. A missing id ends the call with a NullPointerException naming it, so callers
 * never get a binding with null fields.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline glGradientBottom;

  /**
   * Nested binding over the included placeholder; its child views are reached through this object
   * rather than looked up from the root.
   */
  @NonNull
  public final FragmentDeviceListEmptyPlaceholderBinding inDeviceListEmptyPlaceholder;

  @NonNull
  public final ImageView ivDeviceListRoomBackground;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View ivDeviceListRoomBackgroundGradient;

  @NonNull
  public final RecyclerView rwDeviceList;

  @NonNull
  public final SwipeRefreshLayout srlDeviceList;

  /**
   * Private; bind calls it only after all six lookups have returned non-null.
   */
  private FragmentDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline glGradientBottom,
      @NonNull FragmentDeviceListEmptyPlaceholderBinding inDeviceListEmptyPlaceholder,
      @NonNull ImageView ivDeviceListRoomBackground,
      @NonNull View ivDeviceListRoomBackgroundGradient, @NonNull RecyclerView rwDeviceList,
      @NonNull SwipeRefreshLayout srlDeviceList) {
    this.rootView = rootView;
    this.glGradientBottom = glGradientBottom;
    this.inDeviceListEmptyPlaceholder = inDeviceListEmptyPlaceholder;
    this.ivDeviceListRoomBackground = ivDeviceListRoomBackground;
    this.ivDeviceListRoomBackgroundGradient = ivDeviceListRoomBackgroundGradient;
    this.rwDeviceList = rwDeviceList;
    this.srlDeviceList = srlDeviceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; parent is passed only so the root can take layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Each step records its id before the lookup, so a break leaves exactly the failing id for the
    // message below.
    missingId: {
      id = R.id.glGradientBottom;
      Guideline glGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (glGradientBottom == null) {
        break missingId;
      }

      id = R.id.inDeviceListEmptyPlaceholder;
      View inDeviceListEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (inDeviceListEmptyPlaceholder == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found; if it throws, the four remaining ids
      // here are never checked.
      FragmentDeviceListEmptyPlaceholderBinding binding_inDeviceListEmptyPlaceholder = FragmentDeviceListEmptyPlaceholderBinding.bind(inDeviceListEmptyPlaceholder);

      id = R.id.ivDeviceListRoomBackground;
      ImageView ivDeviceListRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceListRoomBackground == null) {
        break missingId;
      }

      id = R.id.ivDeviceListRoomBackgroundGradient;
      View ivDeviceListRoomBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceListRoomBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.rwDeviceList;
      RecyclerView rwDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rwDeviceList == null) {
        break missingId;
      }

      id = R.id.srlDeviceList;
      SwipeRefreshLayout srlDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (srlDeviceList == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new FragmentDeviceListBinding((LinearLayout) rootView, glGradientBottom,
          binding_inDeviceListEmptyPlaceholder, ivDeviceListRoomBackground,
          ivDeviceListRoomBackgroundGradient, rwDeviceList, srlDeviceList);
    }
    // getResourceName yields the full resource name, which makes the message clearer than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
