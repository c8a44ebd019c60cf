/*
 * Gives typed access to the fr_assistant_phrase_common layout, where each of the three children is
 * wrapped in its own binding object instead of being exposed as a plain view. A caller can use
 * inflate, which builds the view tree and passes its root to bind, or it can call bind on a root
 * that was inflated elsewhere. bind resolves each child by id and hands it to the nested binding's
 * bind. It constructs the instance only after all three succeed.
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

public final class FrAssistantPhraseCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by FrAssistantPhraseBinding.bind from the view with this id, so its own children are
   * already resolved when this object exists.
   */
  @NonNull
  public final FrAssistantPhraseBinding inAssistantPhrase;

  @NonNull
  public final FrAssistantPhraseErrorBinding inAssistantPhraseError;

  @NonNull
  public final FrAssistantPhraseGenerationBinding inAssistantPhraseGeneration;

  private FrAssistantPhraseCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrAssistantPhraseBinding inAssistantPhrase,
      @NonNull FrAssistantPhraseErrorBinding inAssistantPhraseError,
      @NonNull FrAssistantPhraseGenerationBinding inAssistantPhraseGeneration) {
    this.rootView = rootView;
    this.inAssistantPhrase = inAssistantPhrase;
    this.inAssistantPhraseError = inAssistantPhraseError;
    this.inAssistantPhraseGeneration = inAssistantPhraseGeneration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrAssistantPhraseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrAssistantPhraseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches the view by hand below, while the parent, if given,
    // still supplies layout params. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fr_assistant_phrase_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrAssistantPhraseCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.inAssistantPhrase;
      View inAssistantPhrase = ViewBindings.findChildViewById(rootView, id);
      if (inAssistantPhrase == null) {
        break missingId;
      }
      // A nested bind throws on its own missing views, so the error can name an id from the
      // included layout instead of one of these three.
      FrAssistantPhraseBinding binding_inAssistantPhrase = FrAssistantPhraseBinding.bind(inAssistantPhrase);

      id = R.id.inAssistantPhraseError;
      View inAssistantPhraseError = ViewBindings.findChildViewById(rootView, id);
      if (inAssistantPhraseError == null) {
        break missingId;
      }
      FrAssistantPhraseErrorBinding binding_inAssistantPhraseError = FrAssistantPhraseErrorBinding.bind(inAssistantPhraseError);

      id = R.id.inAssistantPhraseGeneration;
      View inAssistantPhraseGeneration = ViewBindings.findChildViewById(rootView, id);
      if (inAssistantPhraseGeneration == null) {
        break missingId;
      }
      FrAssistantPhraseGenerationBinding binding_inAssistantPhraseGeneration = FrAssistantPhraseGenerationBinding.bind(inAssistantPhraseGeneration);

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new FrAssistantPhraseCommonBinding((ConstraintLayout) rootView, binding_inAssistantPhrase,
          binding_inAssistantPhraseError, binding_inAssistantPhraseGeneration);
    }
    // Turns the id of the failed lookup into its full resource name, such as
    // package:id/inAssistantPhraseError when only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
