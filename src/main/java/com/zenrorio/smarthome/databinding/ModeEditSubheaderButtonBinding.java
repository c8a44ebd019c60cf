/*
 * Holds one subheader row of the mode editor: a RelativeLayout root with a selection icon and two
 * TextViews, a subheader and its text. inflate creates the mode_edit_subheader_button tree, and
 * bind, which also accepts an already inflated tree, resolves the three children by id. bind
 * returns a holder only when all three are found. A missing child stops bind with a
 * NullPointerException naming that id, and the row's views must be reached through this holder's
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ModeEditSubheaderButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivModeEditSelectIcon;

  @NonNull
  public final TextView tvModeEditSubHeader;

  @NonNull
  public final TextView tvModeEditSubHeaderText;

  private ModeEditSubheaderButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivModeEditSelectIcon, @NonNull TextView tvModeEditSubHeader,
      @NonNull TextView tvModeEditSubHeaderText) {
    this.rootView = rootView;
    this.ivModeEditSelectIcon = ivModeEditSelectIcon;
    this.tvModeEditSubHeader = tvModeEditSubHeader;
    this.tvModeEditSubHeaderText = tvModeEditSubHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeEditSubheaderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so there are no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeEditSubheaderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is this layout's root. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.mode_edit_subheader_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeEditSubheaderButtonBinding bind(@NonNull View rootView) {
    // The checks run in a fixed order: icon, subheader, then text. On a break, id names the first
    // one that is absent, so a layout missing several views reports only the earliest.
    int id;
    missingId: {
      id = R.id.ivModeEditSelectIcon;
      ImageView ivModeEditSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModeEditSelectIcon == null) {
        break missingId;
      }

      id = R.id.tvModeEditSubHeader;
      TextView tvModeEditSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvModeEditSubHeader == null) {
        break missingId;
      }

      id = R.id.tvModeEditSubHeaderText;
      TextView tvModeEditSubHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvModeEditSubHeaderText == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if bind is handed a root of
      // another type.
      return new ModeEditSubheaderButtonBinding((RelativeLayout) rootView, ivModeEditSelectIcon,
          tvModeEditSubHeader, tvModeEditSubHeaderText);
    }
    // Only a break reaches this point. The resource name in the message tells the maintainer which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
