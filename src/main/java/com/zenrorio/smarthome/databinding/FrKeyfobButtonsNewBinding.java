/*
 * Binds the fr_keyfob_buttons_new layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind finds the seven required children by ID and hands them, with the root
 * cast to ConstraintLayout, to the private constructor. Fields are final, so a binding stays tied
 * to the one tree it was built from. bind throws before any object exists if a child is absent.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.keyfob.KeyfobCircle;

public final class FrKeyfobButtonsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glKeyfobCenter;

  @NonNull
  public final ImageView ivBodyKeyfob;

  @NonNull
  public final KeyfobCircle kfbBtn1;

  @NonNull
  public final KeyfobCircle kfbBtn2;

  @NonNull
  public final KeyfobCircle kfbBtn3;

  @NonNull
  public final KeyfobCircle kfbBtn4;

  @NonNull
  public final RecyclerView rvKeyfobButtonsList;

  /**
   * Private, so bind is the only way to make an instance, and every field has already been found
   * in the tree.
   */
  private FrKeyfobButtonsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glKeyfobCenter, @NonNull ImageView ivBodyKeyfob,
      @NonNull KeyfobCircle kfbBtn1, @NonNull KeyfobCircle kfbBtn2, @NonNull KeyfobCircle kfbBtn3,
      @NonNull KeyfobCircle kfbBtn4, @NonNull RecyclerView rvKeyfobButtonsList) {
    this.rootView = rootView;
    this.glKeyfobCenter = glKeyfobCenter;
    this.ivBodyKeyfob = ivBodyKeyfob;
    this.kfbBtn1 = kfbBtn1;
    this.kfbBtn2 = kfbBtn2;
    this.kfbBtn3 = kfbBtn3;
    this.kfbBtn4 = kfbBtn4;
    this.rvKeyfobButtonsList = rvKeyfobButtonsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrKeyfobButtonsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrKeyfobButtonsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent
    // instead of the new root, and bind would then search the wrong view. parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fr_keyfob_buttons_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrKeyfobButtonsNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on break it still holds the ID that failed. Lookups
    // run in field order, and only the first absent view is reported.
    missingId: {
      id = R.id.glKeyfobCenter;
      Guideline glKeyfobCenter = ViewBindings.findChildViewById(rootView, id);
      if (glKeyfobCenter == null) {
        break missingId;
      }

      id = R.id.ivBodyKeyfob;
      ImageView ivBodyKeyfob = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyKeyfob == null) {
        break missingId;
      }

      id = R.id.kfbBtn1;
      KeyfobCircle kfbBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (kfbBtn1 == null) {
        break missingId;
      }

      id = R.id.kfbBtn2;
      KeyfobCircle kfbBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (kfbBtn2 == null) {
        break missingId;
      }

      id = R.id.kfbBtn3;
      KeyfobCircle kfbBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (kfbBtn3 == null) {
        break missingId;
      }

      id = R.id.kfbBtn4;
      KeyfobCircle kfbBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (kfbBtn4 == null) {
        break missingId;
      }

      id = R.id.rvKeyfobButtonsList;
      RecyclerView rvKeyfobButtonsList = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyfobButtonsList == null) {
        break missingId;
      }

      // The cast runs only once every child is found, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new FrKeyfobButtonsNewBinding((ConstraintLayout) rootView, glKeyfobCenter,
          ivBodyKeyfob, kfbBtn1, kfbBtn2, kfbBtn3, kfbBtn4, rvKeyfobButtonsList);
    }
    // Example: if kfbBtn3 is absent, three lookups succeed, the fourth breaks with id equal to
    // R.id.kfbBtn3, and the message ends with a name of the form package:id/kfbBtn3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
