/*
 * Binds the button_delete_with_divider layout, whose LinearLayout root holds one required text
 * view. inflate builds the tree and delegates to bind. bind looks up that view and returns a
 * binding with both references, or throws naming the id if the view is absent.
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

public final class ButtonDeleteWithDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteBtn;

  private ButtonDeleteWithDividerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeleteBtn) {
    this.rootView = rootView;
    this.tvDeleteBtn = tvDeleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonDeleteWithDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonDeleteWithDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. addView below attaches the root, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.button_delete_with_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonDeleteWithDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDeleteBtn;
      TextView tvDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ButtonDeleteWithDividerBinding((LinearLayout) rootView, tvDeleteBtn);
    }
    // Reached only through the break, with id still set to the text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
