/*
 * Inflates or wraps the script icon item layout, giving typed access to a Material card, an icon
 * image and a background view. Inflation always ends in bind, which looks up the card, icon and
 * background in that order. bind returns a new holder only when all three are found, rooted at the
 * FrameLayout it was given.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;

/**
 * A view Binding object can inflate and bind with its associated View.
 * If a view is provided on construction, the {@link #getRoot()} method will return it.
 */
public final class ScriptIconItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvScriptIcon;

  @NonNull
  public final ImageView vScriptIcon;

  /**
   * Typed as a plain View, so whatever view type the layout uses under this ID is accepted without
   * a cast.
   */
  @NonNull
  public final View vScriptIconBackground;

  private ScriptIconItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvScriptIcon, @NonNull ImageView vScriptIcon,
      @NonNull View vScriptIconBackground) {
    this.rootView = rootView;
    this.cvScriptIcon = cvScriptIcon;
    this.vScriptIcon = vScriptIcon;
    this.vScriptIconBackground = vScriptIconBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's LayoutParams; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.script_icon_item, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptIconItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // On a break, id holds the ID that failed; with the card and icon found but no background, the
    // message names vScriptIconBackground.
    missingId: {
      id = R.id.cvScriptIcon;
      MaterialCardView cvScriptIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvScriptIcon == null) {
        break missingId;
      }

      id = R.id.vScriptIcon;
      ImageView vScriptIcon = ViewBindings.findChildViewById(rootView, id);
      if (vScriptIcon == null) {
        break missingId;
      }

      id = R.id.vScriptIconBackground;
      View vScriptIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (vScriptIconBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ScriptIconItemBinding((FrameLayout) rootView, cvScriptIcon, vScriptIcon,
          vScriptIconBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
