/*
 * Wraps the fr_script_edit_common layout and keeps direct references to its four
 * TwoLineWithChevron rows and to the nested binding for the delete include, so callers need no
 * repeated ID lookups. Both inflate overloads end in bind, which checks every required child,
 * wraps inDelete through ButtonDeleteWithDividerBinding, and only then calls the private
 * constructor. A missing view ends binding with a NullPointerException naming the first absent ID,
 * so a returned instance never holds a null view reference.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.views.TwoLineWithChevron;

/**
 * A view binding class for the layout file {@code res/layout/fr_script_edit_common.xml}.
 */
public final class FrScriptEditCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwoLineWithChevron inActionContainer;

  @NonNull
  public final TwoLineWithChevron inConditionContainer;

  /**
   * Holds the nested binding for the included delete layout rather than a plain View; its own
   * children are reached through this object.
   */
  @NonNull
  public final ButtonDeleteWithDividerBinding inDelete;

  @NonNull
  public final TwoLineWithChevron inInfoContainer;

  @NonNull
  public final TwoLineWithChevron inScheduleContainer;

  private FrScriptEditCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TwoLineWithChevron inActionContainer,
      @NonNull TwoLineWithChevron inConditionContainer,
      @NonNull ButtonDeleteWithDividerBinding inDelete,
      @NonNull TwoLineWithChevron inInfoContainer,
      @NonNull TwoLineWithChevron inScheduleContainer) {
    this.rootView = rootView;
    this.inActionContainer = inActionContainer;
    this.inConditionContainer = inConditionContainer;
    this.inDelete = inDelete;
    this.inInfoContainer = inInfoContainer;
    this.inScheduleContainer = inScheduleContainer;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrScriptEditCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrScriptEditCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attaching on it would return the parent
    // instead of the layout root and bind would search the wrong view; passing the parent still
    // gives the root layout params that suit that parent.
    View root = inflater.inflate(R.layout.fr_script_edit_common, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but calling with attachToParent true and a null parent throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrScriptEditCommonBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.inActionContainer;
      TwoLineWithChevron inActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (inActionContainer == null) {
        break missingId;
      }

      id = R.id.inConditionContainer;
      TwoLineWithChevron inConditionContainer = ViewBindings.findChildViewById(rootView, id);
      if (inConditionContainer == null) {
        break missingId;
      }

      id = R.id.inDelete;
      View inDelete = ViewBindings.findChildViewById(rootView, id);
      if (inDelete == null) {
        break missingId;
      }
      // The include is wrapped before the later IDs are checked, so if this nested bind throws,
      // that exception surfaces ahead of any missing inInfoContainer or inScheduleContainer.
      ButtonDeleteWithDividerBinding binding_inDelete = ButtonDeleteWithDividerBinding.bind(inDelete);

      id = R.id.inInfoContainer;
      TwoLineWithChevron inInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (inInfoContainer == null) {
        break missingId;
      }

      id = R.id.inScheduleContainer;
      TwoLineWithChevron inScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (inScheduleContainer == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException, not the missing-view message.
      return new FrScriptEditCommonBinding((LinearLayout) rootView, inActionContainer,
          inConditionContainer, binding_inDelete, inInfoContainer, inScheduleContainer);
    }
    // id still holds the ID that failed, so a missing inConditionContainer gives a message ending
    // in its full resource name, such as package:id/inConditionContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
