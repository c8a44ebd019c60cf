/*
 * Inflates or wraps the script action item card layout, exposing its card, delete and icon images,
 * subtitle and title texts, and content container. Both inflate overloads pass the new root to
 * bind, which checks the six children in a fixed order. The first one that cannot be found aborts
 * the bind with an exception naming its ID. A successful bind gives a holder whose fields are all
 * non-null and stay fixed to that root.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;

/**
 * A view Binding object can inflate and bind with its associated View.
 * If a view is provided on construction, the {@link #getRoot()} method will return it.
 */
public final class ScriptEditActionItemNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Material card view, found first, so its absence is reported before any of the views inside
   * it.
   */
  @NonNull
  public final MaterialCardView cvActionItem;

  @NonNull
  public final ImageView ivActionItemDeleteBtn;

  @NonNull
  public final ImageView ivActionItemIcon;

  @NonNull
  public final TextView tvActionItemSubTitle;

  @NonNull
  public final TextView tvActionItemTitle;

  /**
   * Checked last; a missing content container is reported only when the five earlier lookups all
   * succeed.
   */
  @NonNull
  public final ConstraintLayout vgActionItemContent;

  private ScriptEditActionItemNewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvActionItem, @NonNull ImageView ivActionItemDeleteBtn,
      @NonNull ImageView ivActionItemIcon, @NonNull TextView tvActionItemSubTitle,
      @NonNull TextView tvActionItemTitle, @NonNull ConstraintLayout vgActionItemContent) {
    this.rootView = rootView;
    this.cvActionItem = cvActionItem;
    this.ivActionItemDeleteBtn = ivActionItemDeleteBtn;
    this.ivActionItemIcon = ivActionItemIcon;
    this.tvActionItemSubTitle = tvActionItemSubTitle;
    this.tvActionItemTitle = tvActionItemTitle;
    this.vgActionItemContent = vgActionItemContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptEditActionItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptEditActionItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false keeps the root's layout_ attributes while the caller
    // decides whether to attach.
    View root = inflater.inflate(R.layout.script_edit_action_item_new, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptEditActionItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every break leaves id at the ID that just failed; if the title alone is missing, id is
    // R.id.tvActionItemTitle and vgActionItemContent is never searched.
    missingId: {
      id = R.id.cvActionItem;
      MaterialCardView cvActionItem = ViewBindings.findChildViewById(rootView, id);
      if (cvActionItem == null) {
        break missingId;
      }

      id = R.id.ivActionItemDeleteBtn;
      ImageView ivActionItemDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivActionItemDeleteBtn == null) {
        break missingId;
      }

      id = R.id.ivActionItemIcon;
      ImageView ivActionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionItemIcon == null) {
        break missingId;
      }

      id = R.id.tvActionItemSubTitle;
      TextView tvActionItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tvActionItemTitle;
      TextView tvActionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionItemTitle == null) {
        break missingId;
      }

      id = R.id.vgActionItemContent;
      ConstraintLayout vgActionItemContent = ViewBindings.findChildViewById(rootView, id);
      if (vgActionItemContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new ScriptEditActionItemNewBinding((FrameLayout) rootView, cvActionItem,
          ivActionItemDeleteBtn, ivActionItemIcon, tvActionItemSubTitle, tvActionItemTitle,
          vgActionItemContent);
    }
    // The integer ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
