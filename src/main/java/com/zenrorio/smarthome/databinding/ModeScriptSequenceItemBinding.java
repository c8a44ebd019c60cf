/*
 * Holds one selectable entry in a script sequence: a FrameLayout root with a select ImageView and
 * a title field typed as TextView. inflate builds mode_script_sequence_item and passes the tree to
 * bind, which can also take a tree inflated elsewhere. bind finds both children by id and returns
 * the holder. If either is absent, it throws a NullPointerException naming the missing id.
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

public final class ModeScriptSequenceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivModeScriptSeqSelect;

  @NonNull
  public final TextView ivModeScriptSeqTitle;

  private ModeScriptSequenceItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivModeScriptSeqSelect, @NonNull TextView ivModeScriptSeqTitle) {
    this.rootView = rootView;
    this.ivModeScriptSeqSelect = ivModeScriptSeqSelect;
    this.ivModeScriptSeqTitle = ivModeScriptSeqTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeScriptSequenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeScriptSequenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the FrameLayout root is returned. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mode_script_sequence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeScriptSequenceItemBinding bind(@NonNull View rootView) {
    // The select image is looked up before the title. On a break, id keeps the first of the two
    // that is missing.
    int id;
    missingId: {
      id = R.id.ivModeScriptSeqSelect;
      ImageView ivModeScriptSeqSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivModeScriptSeqSelect == null) {
        break missingId;
      }

      // The resulting view is cast to TextView at assignment, so a view of another class under
      // this id throws ClassCastException.
      id = R.id.ivModeScriptSeqTitle;
      TextView ivModeScriptSeqTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivModeScriptSeqTitle == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout. Any other root class fails the cast.
      return new ModeScriptSequenceItemBinding((FrameLayout) rootView, ivModeScriptSeqSelect,
          ivModeScriptSeqTitle);
    }
    // Only a break reaches this point. The message carries the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
