/*
 * Binds the fr_assistant_phrase_generation layout, exposing a guideline, a progress bar and a
 * title and subtitle text view as final fields. inflate inflates the layout and passes its root to
 * bind. bind resolves the four children by id, stops at the first one missing and reports its
 * resource name, and otherwise returns a new instance. The binding only holds references and
 * changes no view state.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrAssistantPhraseGenerationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glTitleTop;

  /**
   * Exposed as ProgressBar; a view of another type under this id fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final ProgressBar pgSearchController;

  @NonNull
  public final TextView tvAssistantPhraseGenerationSubtitle;

  @NonNull
  public final TextView tvAssistantPhraseGenerationTitle;

  private FrAssistantPhraseGenerationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glTitleTop, @NonNull ProgressBar pgSearchController,
      @NonNull TextView tvAssistantPhraseGenerationSubtitle,
      @NonNull TextView tvAssistantPhraseGenerationTitle) {
    this.rootView = rootView;
    this.glTitleTop = glTitleTop;
    this.pgSearchController = pgSearchController;
    this.tvAssistantPhraseGenerationSubtitle = tvAssistantPhraseGenerationSubtitle;
    this.tvAssistantPhraseGenerationTitle = tvAssistantPhraseGenerationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrAssistantPhraseGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrAssistantPhraseGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attachment happens solely
    // through the addView below.
    View root = inflater.inflate(R.layout.fr_assistant_phrase_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrAssistantPhraseGenerationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // glTitleTop is also an id in the error and type-list layouts. The search is scoped to this
      // root, so the same id in another tree does not interfere.
      id = R.id.glTitleTop;
      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (glTitleTop == null) {
        break missingId;
      }

      id = R.id.pgSearchController;
      ProgressBar pgSearchController = ViewBindings.findChildViewById(rootView, id);
      if (pgSearchController == null) {
        break missingId;
      }

      id = R.id.tvAssistantPhraseGenerationSubtitle;
      TextView tvAssistantPhraseGenerationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantPhraseGenerationSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAssistantPhraseGenerationTitle;
      TextView tvAssistantPhraseGenerationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantPhraseGenerationTitle == null) {
        break missingId;
      }

      // Title and subtitle share the TextView type, so the compiler cannot catch them being passed
      // in swapped order.
      return new FrAssistantPhraseGenerationBinding((ConstraintLayout) rootView, glTitleTop,
          pgSearchController, tvAssistantPhraseGenerationSubtitle, tvAssistantPhraseGenerationTitle);
    }
    // For example, if only the subtitle is missing, id equals
    // R.id.tvAssistantPhraseGenerationSubtitle here and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
