/*
 * Inflates or wraps a condition block variant that adds a right chevron image to the header and
 * sub-header texts. Inflation always ends in bind, which looks up the chevron, header and
 * sub-header in that order. A holder is built only when all three are found, and getRoot returns
 * the FrameLayout they were found under. The two text fields share their IDs with
 * ScriptBlockConditionBinding, but each class looks them up on its own root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

/**
 * A view Binding object can inflate and bind with its associated View.
 * If a view is provided on construction, the {@link #getRoot()} method will return it.
 */
public final class ScriptBlockConditionChevronBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Checked first, so a layout missing the chevron is reported by this ID even when the texts are
   * also absent.
   */
  @NonNull
  public final ImageView ivChevronRight;

  @NonNull
  public final TextView tvScriptConditionHeader;

  @NonNull
  public final TextView tvScriptConditionSubHeader;

  private ScriptBlockConditionChevronBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChevronRight, @NonNull TextView tvScriptConditionHeader,
      @NonNull TextView tvScriptConditionSubHeader) {
    this.rootView = rootView;
    this.ivChevronRight = ivChevronRight;
    this.tvScriptConditionHeader = tvScriptConditionHeader;
    this.tvScriptConditionSubHeader = tvScriptConditionSubHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptBlockConditionChevronBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptBlockConditionChevronBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching
    // stays with the caller.
    View root = inflater.inflate(R.layout.script_block_condition_chevron, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptBlockConditionChevronBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the ID that failed; with the chevron present but no header, the
    // message names tvScriptConditionHeader.
    missingId: {
      id = R.id.ivChevronRight;
      ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRight == null) {
        break missingId;
      }

      id = R.id.tvScriptConditionHeader;
      TextView tvScriptConditionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptConditionHeader == null) {
        break missingId;
      }

      id = R.id.tvScriptConditionSubHeader;
      TextView tvScriptConditionSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptConditionSubHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ScriptBlockConditionChevronBinding((FrameLayout) rootView, ivChevronRight,
          tvScriptConditionHeader, tvScriptConditionSubHeader);
    }
    // The resource name of the failing ID goes into the message, which makes the missing view
    // easier to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
