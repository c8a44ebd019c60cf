/*
 * Exposes the script_scheduler_container_short layout as three nested bindings, one per child
 * view, over a ConstraintLayout root. bind finds each child by id and wraps it with
 * LayoutScenarioElementBinding.bind before it looks up the next one. The sub-bindings are
 * therefore built in the order first, second, third, and an absent id stops the search and is
 * reported by name.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ScriptSchedulerContainerShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A sub-binding rather than a View; it is built from the child found under the firstElement id,
   * and the other two fields follow the same pattern.
   */
  @NonNull
  public final LayoutScenarioElementBinding firstElement;

  @NonNull
  public final LayoutScenarioElementBinding secondElement;

  @NonNull
  public final LayoutScenarioElementBinding thirdElement;

  private ScriptSchedulerContainerShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutScenarioElementBinding firstElement,
      @NonNull LayoutScenarioElementBinding secondElement,
      @NonNull LayoutScenarioElementBinding thirdElement) {
    this.rootView = rootView;
    this.firstElement = firstElement;
    this.secondElement = secondElement;
    this.thirdElement = thirdElement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptSchedulerContainerShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptSchedulerContainerShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root for that parent and still returns the
    // inflated root, which bind needs.
    View root = inflater.inflate(R.layout.script_scheduler_container_short, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptSchedulerContainerShortBinding bind(@NonNull View rootView) {
    // Still holds the failing id when control leaves the labeled block.
    int id;
    missingId: {
      id = R.id.firstElement;
      View firstElement = ViewBindings.findChildViewById(rootView, id);
      // Nested ifs take the place of separate null checks: falling out of any of them reaches the
      // break below, with id still set to the lookup that failed.
      if (firstElement != null) {
        LayoutScenarioElementBinding binding_firstElement = LayoutScenarioElementBinding.bind(firstElement);

        id = R.id.secondElement;
        View secondElement = ViewBindings.findChildViewById(rootView, id);
        if (secondElement != null) {
          LayoutScenarioElementBinding binding_secondElement = LayoutScenarioElementBinding.bind(secondElement);

          id = R.id.thirdElement;
          View thirdElement = ViewBindings.findChildViewById(rootView, id);
          if (thirdElement != null) {
            LayoutScenarioElementBinding binding_thirdElement = LayoutScenarioElementBinding.bind(thirdElement);

            // Needs the root to be a ConstraintLayout, otherwise a ClassCastException is thrown
            // after all three sub-bindings were built.
            return new ScriptSchedulerContainerShortBinding((ConstraintLayout) rootView,
                binding_firstElement, binding_secondElement, binding_thirdElement);
          }
        }
      }
      // Reached only when one of the three lookups returned null. If secondElement is absent, id
      // still equals that id, the message names secondElement, and thirdElement is never looked
      // up.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
