/*
 * Binds the layout_no_service layout: a ConstraintLayout root with two image views, a relative
 * layout and three text views found by id. A seventh field, tvStcEventsEmpty, refers to the root
 * itself. The inflate overloads build the tree and call bind, which throws if any of the six
 * looked-up views is absent.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class LayoutNoServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivEmptyList;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvDescibe;

  @NonNull
  public final TextView tvEmptyStatisticListHeader;

  @NonNull
  public final TextView tvEmptyStatisticListText;

  /**
   * Holds the same object as rootView, so getRoot() and this field return one instance, typed the
   * same.
   */
  @NonNull
  public final ConstraintLayout tvStcEventsEmpty;

  private LayoutNoServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivEmptyList, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView tvDescibe, @NonNull TextView tvEmptyStatisticListHeader,
      @NonNull TextView tvEmptyStatisticListText,
      @NonNull ConstraintLayout tvStcEventsEmpty) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.ivEmptyList = ivEmptyList;
    this.relativeLayout2 = relativeLayout2;
    this.tvDescibe = tvDescibe;
    this.tvEmptyStatisticListHeader = tvEmptyStatisticListHeader;
    this.tvEmptyStatisticListText = tvEmptyStatisticListText;
    this.tvStcEventsEmpty = tvStcEventsEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoServiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error path below.
    int id;
    // Six lookups run in field order, and the first that fails leaves its id in id. For example,
    // if the two image views and relativeLayout2 are found but tvDescibe is not, the message names
    // tvDescibe and the two later text views are never searched.
    missingId: {
      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.ivEmptyList;
      ImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tvDescibe;
      TextView tvDescibe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescibe == null) {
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

      // The root layout itself carries this id.
      ConstraintLayout tvStcEventsEmpty = (ConstraintLayout) rootView;

      // Reached only after all six lookups succeed; the root is passed both as rootView and as
      // tvStcEventsEmpty.
      return new LayoutNoServiceBinding((ConstraintLayout) rootView, ivAlarm, ivEmptyList,
          relativeLayout2, tvDescibe, tvEmptyStatisticListHeader, tvEmptyStatisticListText,
          tvStcEventsEmpty);
    }
    // tvStcEventsEmpty can never be the id reported here, since it needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
