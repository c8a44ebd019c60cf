/*
 * Holds typed references to the fragment_controller_type layout under a ConstraintLayout root:
 * four ConstraintLayout groups, two Guidelines, four numbered ImageView and TextView pairs, and a
 * title. The inflate methods build the layout and pass its root to bind. bind can also be used on
 * a view that already holds the layout. bind resolves each of the fifteen children by id in a
 * fixed order and throws as soon as one is missing. The constructor therefore receives only found
 * views. The instance stores those references and nothing else.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentControllerTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four ConstraintLayout groups, with heimanViewGroup, routerViewGroup and tvBoxViewGrop;
   * each is a separate required lookup in bind.
   */
  @NonNull
  public final ConstraintLayout controllerViewGroup;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout heimanViewGroup;

  /**
   * Images numbered 1 to 4; each has a matching tvControllerTypeItem TextView with the same
   * number, and bind requires all eight views.
   */
  @NonNull
  public final ImageView ivControllerTypeItem1;

  @NonNull
  public final ImageView ivControllerTypeItem2;

  @NonNull
  public final ImageView ivControllerTypeItem3;

  @NonNull
  public final ImageView ivControllerTypeItem4;

  @NonNull
  public final ConstraintLayout routerViewGroup;

  @NonNull
  public final ConstraintLayout tvBoxViewGrop;

  @NonNull
  public final TextView tvControllerTypeItem1;

  @NonNull
  public final TextView tvControllerTypeItem2;

  @NonNull
  public final TextView tvControllerTypeItem3;

  @NonNull
  public final TextView tvControllerTypeItem4;

  /**
   * Last view bind checks, so it is reported only if every earlier id was found.
   */
  @NonNull
  public final TextView tvControllerTypeTitle;

  private FragmentControllerTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controllerViewGroup, @NonNull Guideline glTitleTop,
      @NonNull Guideline guideline, @NonNull ConstraintLayout heimanViewGroup,
      @NonNull ImageView ivControllerTypeItem1, @NonNull ImageView ivControllerTypeItem2,
      @NonNull ImageView ivControllerTypeItem3, @NonNull ImageView ivControllerTypeItem4,
      @NonNull ConstraintLayout routerViewGroup, @NonNull ConstraintLayout tvBoxViewGrop,
      @NonNull TextView tvControllerTypeItem1, @NonNull TextView tvControllerTypeItem2,
      @NonNull TextView tvControllerTypeItem3, @NonNull TextView tvControllerTypeItem4,
      @NonNull TextView tvControllerTypeTitle) {
    this.rootView = rootView;
    this.controllerViewGroup = controllerViewGroup;
    this.glTitleTop = glTitleTop;
    this.guideline = guideline;
    this.heimanViewGroup = heimanViewGroup;
    this.ivControllerTypeItem1 = ivControllerTypeItem1;
    this.ivControllerTypeItem2 = ivControllerTypeItem2;
    this.ivControllerTypeItem3 = ivControllerTypeItem3;
    this.ivControllerTypeItem4 = ivControllerTypeItem4;
    this.routerViewGroup = routerViewGroup;
    this.tvBoxViewGrop = tvBoxViewGrop;
    this.tvControllerTypeItem1 = tvControllerTypeItem1;
    this.tvControllerTypeItem2 = tvControllerTypeItem2;
    this.tvControllerTypeItem3 = tvControllerTypeItem3;
    this.tvControllerTypeItem4 = tvControllerTypeItem4;
    this.tvControllerTypeTitle = tvControllerTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControllerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControllerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root while letting parent supply layout params.
    // The optional addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_controller_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControllerTypeBinding bind(@NonNull View rootView) {
    int id;
    // The id of each lookup is written before its search, so the exception names the first missing
    // view in this order. For example, a layout lacking guideline and ivControllerTypeItem3
    // reports R.id.guideline, because that check comes third and ivControllerTypeItem3's comes
    // seventh.
    missingId: {
      id = R.id.controllerViewGroup;
      ConstraintLayout controllerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (controllerViewGroup == null) {
        break missingId;
      }

      id = R.id.glTitleTop;
      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (glTitleTop == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.heimanViewGroup;
      ConstraintLayout heimanViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (heimanViewGroup == null) {
        break missingId;
      }

      // The four images are checked in order 1 to 4, all before any of the numbered texts.
      id = R.id.ivControllerTypeItem1;
      ImageView ivControllerTypeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivControllerTypeItem1 == null) {
        break missingId;
      }

      id = R.id.ivControllerTypeItem2;
      ImageView ivControllerTypeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivControllerTypeItem2 == null) {
        break missingId;
      }

      id = R.id.ivControllerTypeItem3;
      ImageView ivControllerTypeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivControllerTypeItem3 == null) {
        break missingId;
      }

      id = R.id.ivControllerTypeItem4;
      ImageView ivControllerTypeItem4 = ViewBindings.findChildViewById(rootView, id);
      if (ivControllerTypeItem4 == null) {
        break missingId;
      }

      id = R.id.routerViewGroup;
      ConstraintLayout routerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (routerViewGroup == null) {
        break missingId;
      }

      // The id name tvBoxViewGrop is used exactly as declared; the lookup must match the layout's
      // id for bind to succeed.
      id = R.id.tvBoxViewGrop;
      ConstraintLayout tvBoxViewGrop = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxViewGrop == null) {
        break missingId;
      }

      // Text items are checked in order 1 to 4 after both remaining groups.
      id = R.id.tvControllerTypeItem1;
      TextView tvControllerTypeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerTypeItem1 == null) {
        break missingId;
      }

      id = R.id.tvControllerTypeItem2;
      TextView tvControllerTypeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerTypeItem2 == null) {
        break missingId;
      }

      id = R.id.tvControllerTypeItem3;
      TextView tvControllerTypeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerTypeItem3 == null) {
        break missingId;
      }

      id = R.id.tvControllerTypeItem4;
      TextView tvControllerTypeItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerTypeItem4 == null) {
        break missingId;
      }

      id = R.id.tvControllerTypeTitle;
      TextView tvControllerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerTypeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even though every child was found.
      return new FragmentControllerTypeBinding((ConstraintLayout) rootView, controllerViewGroup,
          glTitleTop, guideline, heimanViewGroup, ivControllerTypeItem1, ivControllerTypeItem2,
          ivControllerTypeItem3, ivControllerTypeItem4, routerViewGroup, tvBoxViewGrop,
          tvControllerTypeItem1, tvControllerTypeItem2, tvControllerTypeItem3, tvControllerTypeItem4,
          tvControllerTypeTitle);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
