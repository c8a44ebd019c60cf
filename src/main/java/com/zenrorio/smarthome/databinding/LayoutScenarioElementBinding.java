/*
 * View binding for layout_scenario_element: a ConstraintLayout root with a title TextView and a
 * subtitle TextView. Both inflate overloads end in bind, which finds the children by id or throws
 * a NullPointerException naming the first missing one.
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

public final class LayoutScenarioElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvScenarioElementSubtitle;

  @NonNull
  public final TextView tvScenarioElementTitle;

  private LayoutScenarioElementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvScenarioElementSubtitle, @NonNull TextView tvScenarioElementTitle) {
    this.rootView = rootView;
    this.tvScenarioElementSubtitle = tvScenarioElementSubtitle;
    this.tvScenarioElementTitle = tvScenarioElementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScenarioElementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScenarioElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_scenario_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScenarioElementBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the throw below can name it.
    int id;
    missingId: {
      // The subtitle is checked before the title, so if both are missing the message names the
      // subtitle.
      id = R.id.tvScenarioElementSubtitle;
      TextView tvScenarioElementSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScenarioElementSubtitle == null) {
        break missingId;
      }

      id = R.id.tvScenarioElementTitle;
      TextView tvScenarioElementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScenarioElementTitle == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a ConstraintLayout or this cast
      // fails.
      return new LayoutScenarioElementBinding((ConstraintLayout) rootView, tvScenarioElementSubtitle, tvScenarioElementTitle);
    }
    // The resource name is used instead of the raw int, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
