/*
 * Binds the fr_assistant_phrase layout to typed fields: a guideline, a progress bar, four text
 * views, two container layouts and the binding of an included button layout. Both inflate methods
 * end in bind, which looks the nine ids up in field order and binds the included button once
 * found. bind then either returns the finished binding around the ConstraintLayout root or throws
 * a NullPointerException naming the first absent id. Every field is final and set once by the
 * private constructor.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;

public final class FrAssistantPhraseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final ProgressBar pbVAPhraseProgressbar;

  @NonNull
  public final TextView tvAssistantPhrase;

  @NonNull
  public final TextView tvAssistantPhraseCommand;

  @NonNull
  public final FrameLayout tvAssistantPhraseCommandContainer;

  @NonNull
  public final TextView tvAssistantPhraseCommandHint;

  /**
   * A ConstraintLayout inside the layout, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout tvAssistantPhraseContainer;

  @NonNull
  public final TextView tvAssistantPhraseHint;

  /**
   * Binding of the included button layout, found under the vActionButton id.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  private FrAssistantPhraseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull ProgressBar pbVAPhraseProgressbar,
      @NonNull TextView tvAssistantPhrase, @NonNull TextView tvAssistantPhraseCommand,
      @NonNull FrameLayout tvAssistantPhraseCommandContainer,
      @NonNull TextView tvAssistantPhraseCommandHint,
      @NonNull ConstraintLayout tvAssistantPhraseContainer,
      @NonNull TextView tvAssistantPhraseHint, @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.pbVAPhraseProgressbar = pbVAPhraseProgressbar;
    this.tvAssistantPhrase = tvAssistantPhrase;
    this.tvAssistantPhraseCommand = tvAssistantPhraseCommand;
    this.tvAssistantPhraseCommandContainer = tvAssistantPhraseCommandContainer;
    this.tvAssistantPhraseCommandHint = tvAssistantPhraseCommandHint;
    this.tvAssistantPhraseContainer = tvAssistantPhraseContainer;
    this.tvAssistantPhraseHint = tvAssistantPhraseHint;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrAssistantPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrAssistantPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the new root, not the parent. Attaching is done
    // below, and a null parent there with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fr_assistant_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrAssistantPhraseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // With nine lookups the reported id is the earliest miss. A layout lacking
    // tvAssistantPhraseHint and vActionButton reports tvAssistantPhraseHint, the eighth, and the
    // button is never bound.
    missingId: {
      id = R.id.glButtonBottom;
      Guideline glButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (glButtonBottom == null) {
        break missingId;
      }

      id = R.id.pbVAPhraseProgressbar;
      ProgressBar pbVAPhraseProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pbVAPhraseProgressbar == null) {
        break missingId;
      }

      id = R.id.tvAssistantPhrase;
      TextView tvAssistantPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantPhrase == null) {
        break missingId;
      }

      id = R.id.tvAssistantPhraseCommand;
      TextView tvAssistantPhraseCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantPhraseCommand == null) {
        break missingId;
      }

      id = R.id.tvAssistantPhraseCommandContainer;
      // The found view is cast to FrameLayout on assignment, so a view of another class under this
      // id fails with ClassCastException, not the missing-view exception.
      FrameLayout tvAssistantPhraseCommandContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantPhraseCommandContainer == null) {
        break missingId;
      }

      id = R.id.tvAssistantPhraseCommandHint;
      TextView tvAssistantPhraseCommandHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantPhraseCommandHint == null) {
        break missingId;
      }

      id = R.id.tvAssistantPhraseContainer;
      ConstraintLayout tvAssistantPhraseContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantPhraseContainer == null) {
        break missingId;
      }

      id = R.id.tvAssistantPhraseHint;
      TextView tvAssistantPhraseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantPhraseHint == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      ActionButtonBinding bindingVActionButton = ActionButtonBinding.bind(vActionButton);

      // All nine views are known here; rootView is cast to ConstraintLayout, so a root of another
      // type throws ClassCastException instead of building the binding.
      return new FrAssistantPhraseBinding((ConstraintLayout) rootView, glButtonBottom,
          pbVAPhraseProgressbar, tvAssistantPhrase, tvAssistantPhraseCommand,
          tvAssistantPhraseCommandContainer, tvAssistantPhraseCommandHint,
          tvAssistantPhraseContainer, tvAssistantPhraseHint, bindingVActionButton);
    }
    // Reached only through a break, when id holds the first missing view's id; the name comes back
    // as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
