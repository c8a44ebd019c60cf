/*
 * Binds a small ConstraintLayout holding a title and a subtitle TextView. bind looks up the
 * subtitle first, then the title, and builds the binding only when both are present, otherwise
 * throwing a NullPointerException with the missing ID's resource name.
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

/**
 * A view binding class for the layout file {@code res/layout/fr_script_schedule_condition.xml}.
 */
public final class FrScriptScheduleConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both text fields are plain TextViews with no nested binding, so this class adds no includes of
   * its own.
   */
  @NonNull
  public final TextView tvScenarioCreateSubtitle;

  @NonNull
  public final TextView tvScenarioCreateTitle;

  private FrScriptScheduleConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvScenarioCreateSubtitle, @NonNull TextView tvScenarioCreateTitle) {
    this.rootView = rootView;
    this.tvScenarioCreateSubtitle = tvScenarioCreateSubtitle;
    this.tvScenarioCreateTitle = tvScenarioCreateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrScriptScheduleConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes wait until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrScriptScheduleConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_script_schedule_condition, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the layout root, not the parent, as the view
      // handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrScriptScheduleConditionBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvScenarioCreateSubtitle;
      // A title present without a subtitle still fails here, because the subtitle is checked
      // first.
      TextView tvScenarioCreateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScenarioCreateSubtitle == null) {
        break missingId;
      }

      id = R.id.tvScenarioCreateTitle;
      TextView tvScenarioCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScenarioCreateTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only remaining check, so a root of another type throws
      // ClassCastException at this point.
      return new FrScriptScheduleConditionBinding((ConstraintLayout) rootView,
          tvScenarioCreateSubtitle, tvScenarioCreateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
