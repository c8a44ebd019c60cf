/*
 * View holder for the subheader_new layout, which exposes one required TextView and the root
 * LinearLayout. The inflate overloads create the views, attach them to a parent when asked, and
 * pass the root to bind. bind fails with a NullPointerException naming vtSubheader if that view is
 * not under the root.
 */
package com.zenrorio.smarthome.style.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.style.common.R;

public final class SubheaderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vtSubheader;

  /**
   * Private, so instances come only from bind after the TextView is found.
   */
  private SubheaderNewBinding(@NonNull LinearLayout rootView, @NonNull TextView vtSubheader) {
    this.rootView = rootView;
    this.vtSubheader = vtSubheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubheaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout parameters from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubheaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below, so the root itself reaches bind. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.subheader_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SubheaderNewBinding.bind(root);
  }

  @NonNull
  public static SubheaderNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vtSubheader;
      // Searched among the views under the root, not on the root itself.
      TextView vtSubheader = ViewBindings.findChildViewById(rootView, id);
      if (vtSubheader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new SubheaderNewBinding((LinearLayout) rootView, vtSubheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
