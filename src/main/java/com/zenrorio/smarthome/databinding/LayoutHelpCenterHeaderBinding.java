/*
 * Binds the layout_help_center_header layout, whose ConstraintLayout root holds one text view,
 * tvHeaderHelpCenterTip. The inflate overloads create the views and hand the root to bind, which
 * looks the text view up and throws if it is absent.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class LayoutHelpCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeaderHelpCenterTip;

  private LayoutHelpCenterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeaderHelpCenterTip) {
    this.rootView = rootView;
    this.tvHeaderHelpCenterTip = tvHeaderHelpCenterTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters built for a container, and the root
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_help_center_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpCenterHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error path below.
    int id;
    // With only one lookup, id always holds R.id.tvHeaderHelpCenterTip when the error path runs.
    missingId: {
      id = R.id.tvHeaderHelpCenterTip;
      TextView tvHeaderHelpCenterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderHelpCenterTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new LayoutHelpCenterHeaderBinding((ConstraintLayout) rootView, tvHeaderHelpCenterTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
