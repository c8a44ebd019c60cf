package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

/**
 * A view Binding object can inflate and bind with its associated View.
 * If a view is provided on construction, the {@link #getRoot()} method will return it.
 */
public final class ScriptActionColorValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScriptEditActionColor;

  /**
   * There is a single required child. The root is kept separately so getRoot returns the
   * RelativeLayout itself.
   */
  private ScriptActionColorValueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScriptEditActionColor) {
    this.rootView = rootView;
    this.ivScriptEditActionColor = ivScriptEditActionColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptActionColorValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptActionColorValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view. Attaching, when asked for, is done by addView
    // below.
    View root = inflater.inflate(R.layout.script_action_color_value, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptActionColorValueBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its ID.
    int id;
    // With one lookup, a null result always reports ivScriptEditActionColor.
    missingId: {
      id = R.id.ivScriptEditActionColor;
      ImageView ivScriptEditActionColor = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptEditActionColor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ScriptActionColorValueBinding((RelativeLayout) rootView, ivScriptEditActionColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
