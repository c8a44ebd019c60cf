/*
 * Binds the fragment_keyfob_button_object_list layout, whose root is a PercentRelativeLayout.
 * inflate builds the tree and passes the root to bind. bind looks up six children by id in field
 * order: an image, a nested PercentRelativeLayout, a LinearLayout, a RecyclerView and two text
 * views. Only when every one is found does the private constructor run. The first id that cannot
 * be found stops the lookups and is reported in a NullPointerException, so callers never receive a
 * binding with a null field.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentKeyfobButtonObjectListBinding implements ViewBinding {
  /**
   * Typed as PercentRelativeLayout rather than ConstraintLayout, and getRoot returns that same
   * type.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptyImage;

  /**
   * A separate PercentRelativeLayout from rootView: bind finds it among the root's children by id,
   * not by taking the root itself.
   */
  @NonNull
  public final PercentRelativeLayout prEmptyList;

  @NonNull
  public final LinearLayout rvContainer;

  @NonNull
  public final RecyclerView rvKfbBtnObjectList;

  @NonNull
  public final TextView tvEmptyStatisticListHeader;

  @NonNull
  public final TextView tvEmptyStatisticListText;

  private FragmentKeyfobButtonObjectListBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivEmptyImage, @NonNull PercentRelativeLayout prEmptyList,
      @NonNull LinearLayout rvContainer, @NonNull RecyclerView rvKfbBtnObjectList,
      @NonNull TextView tvEmptyStatisticListHeader, @NonNull TextView tvEmptyStatisticListText) {
    this.rootView = rootView;
    this.ivEmptyImage = ivEmptyImage;
    this.prEmptyList = prEmptyList;
    this.rvContainer = rvContainer;
    this.rvKfbBtnObjectList = rvKfbBtnObjectList;
    this.tvEmptyStatisticListHeader = tvEmptyStatisticListHeader;
    this.tvEmptyStatisticListText = tvEmptyStatisticListText;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyfobButtonObjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyfobButtonObjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so root is always the layout root. When it
    // is true, the view is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_keyfob_button_object_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyfobButtonObjectListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.ivEmptyImage;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.prEmptyList;
      PercentRelativeLayout prEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (prEmptyList == null) {
        break missingId;
      }

      // A LinearLayout is required here; a view of another class under this id would fail when the
      // found view is assigned to this typed local.
      id = R.id.rvContainer;
      LinearLayout rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.rvKfbBtnObjectList;
      RecyclerView rvKfbBtnObjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvKfbBtnObjectList == null) {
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

      // The root is cast to PercentRelativeLayout, so this binding cannot be built over a tree
      // with another root class.
      return new FragmentKeyfobButtonObjectListBinding((PercentRelativeLayout) rootView,
          ivEmptyImage, prEmptyList, rvContainer, rvKfbBtnObjectList, tvEmptyStatisticListHeader,
          tvEmptyStatisticListText);
    }
    // getResourceName gives text of the form package:id/name. For example, a layout missing both
    // text views reports only id/tvEmptyStatisticListHeader, since that one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
