/*
 * Binds two_line_list_item: a LinearLayout root with a title and a body text view. The container
 * field is the root itself. bind takes it by a cast and looks up only the two text views, throwing
 * with the first missing id. Both inflate overloads inflate detached and go through bind, so every
 * instance passes the same checks.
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

public final class TwoLineListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, taken by a cast in bind, so no lookup can report it missing.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvTwoLineText;

  @NonNull
  public final TextView tvTwoLineTitle;

  private TwoLineListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvTwoLineText,
      @NonNull TextView tvTwoLineTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvTwoLineText = tvTwoLineText;
    this.tvTwoLineTitle = tvTwoLineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.two_line_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when both text views exist.
      LinearLayout llContainer = (LinearLayout) rootView;

      // Text is looked up before title. If both are absent, tvTwoLineText is the id named in the
      // exception.
      id = R.id.tvTwoLineText;
      TextView tvTwoLineText = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoLineText == null) {
        break missingId;
      }

      id = R.id.tvTwoLineTitle;
      TextView tvTwoLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoLineTitle == null) {
        break missingId;
      }

      return new TwoLineListItemBinding((LinearLayout) rootView, llContainer, tvTwoLineText,
          tvTwoLineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
