/*
 * Binds the fragment_discover_device_type layout so callers reach its guideline, list and title
 * text through fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds each required child by id and runs the private
 * constructor only when all three are found; a missing child ends in a NullPointerException that
 * names its id. Every field is final and set in that single constructor call, so a returned
 * binding never holds a null view.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentDiscoverDeviceTypeBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class, so getRoot can return ConstraintLayout and
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final RecyclerView rcDiscoverDeviceType;

  @NonNull
  public final TextView tvDiscoverDeviceTypeTitle;

  private FragmentDiscoverDeviceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glTitleTop, @NonNull RecyclerView rcDiscoverDeviceType,
      @NonNull TextView tvDiscoverDeviceTypeTitle) {
    this.rootView = rootView;
    this.glTitleTop = glTitleTop;
    this.rcDiscoverDeviceType = rcDiscoverDeviceType;
    this.tvDiscoverDeviceTypeTitle = tvDiscoverDeviceTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the inflater use parent to build the root's
    // layout params. The child is then added by hand so that bind receives the layout root;
    // inflating with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_discover_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverDeviceTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.glTitleTop;
      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (glTitleTop == null) {
        break missingId;
      }

      id = R.id.rcDiscoverDeviceType;
      RecyclerView rcDiscoverDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (rcDiscoverDeviceType == null) {
        break missingId;
      }

      id = R.id.tvDiscoverDeviceTypeTitle;
      TextView tvDiscoverDeviceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverDeviceTypeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentDiscoverDeviceTypeBinding((ConstraintLayout) rootView, glTitleTop,
          rcDiscoverDeviceType, tvDiscoverDeviceTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
