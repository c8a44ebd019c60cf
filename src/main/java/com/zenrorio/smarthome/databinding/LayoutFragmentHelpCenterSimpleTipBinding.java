/*
 * Binds the simple-tip help layout to its RecyclerView and to a second handle on the root
 * ConstraintLayout. bind looks up the list by id and takes the whole-layout handle straight from
 * the root, and both inflate overloads end in bind. Only the RecyclerView can be missing.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class LayoutFragmentHelpCenterSimpleTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcView;

  /**
   * The same object as rootView, exposed publicly under its own name, whereas rootView is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout wholeLayout;

  private LayoutFragmentHelpCenterSimpleTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcView, @NonNull ConstraintLayout wholeLayout) {
    this.rootView = rootView;
    this.rcView = rcView;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHelpCenterSimpleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHelpCenterSimpleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and parent only shapes layout params; a true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fragment_help_center_simple_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHelpCenterSimpleTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, because findChildViewById searches
      // among the root's children and never matches the root itself; no null check is needed.
      ConstraintLayout wholeLayout = (ConstraintLayout) rootView;

      return new LayoutFragmentHelpCenterSimpleTipBinding((ConstraintLayout) rootView, rcView,
          wholeLayout);
    }
    // rcView is the only id ever assigned, so any failure names rcView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
