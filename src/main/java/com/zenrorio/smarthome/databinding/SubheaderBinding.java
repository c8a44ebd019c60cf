/*
 * Gives typed access to the single text view of the subheader layout. Inflation always goes
 * through bind. bind throws an exception naming the id if vtSubheader is absent, so a constructed
 * binding never holds a null view.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class SubheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vtSubheader;

  private SubheaderBinding(@NonNull LinearLayout rootView, @NonNull TextView vtSubheader) {
    this.rootView = rootView;
    this.vtSubheader = vtSubheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes this return the new root instead of parent. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast on return throws ClassCastException. vtSubheader
   * is searched for among the root's child views, not matched against the root itself.
   */
  @NonNull
  public static SubheaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.vtSubheader;
      TextView vtSubheader = ViewBindings.findChildViewById(rootView, id);
      if (vtSubheader == null) {
        break missingId;
      }

      return new SubheaderBinding((LinearLayout) rootView, vtSubheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
