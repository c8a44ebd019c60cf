/*
 * Binds the fr_assistant_phrase_error layout: three guidelines, an image, two text views and an
 * included action button that gets its own ActionButtonBinding. inflate builds the tree and defers
 * to bind. bind looks up the children by id in a fixed order and throws on the first one that is
 * absent. Holders read the public final fields after binding, and nothing here sets text or
 * images.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;

public final class FrAssistantPhraseErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines only position other views, yet bind requires each one, so deleting any guideline
   * from the layout makes binding fail.
   */
  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glImageBottom;

  @NonNull
  public final Guideline glTitleTop;

  /**
   * The field type comes from the generic lookup. If the layout gives this id a view that is not
   * an ImageView, the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ivDevUpdateDoneImage;

  @NonNull
  public final TextView tvDevUpdateDoneText;

  @NonNull
  public final TextView tvDevUpdateDoneTitle;

  /**
   * Wraps the included button layout; its children are resolved by ActionButtonBinding, not by
   * this class.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  private FrAssistantPhraseErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivDevUpdateDoneImage,
      @NonNull TextView tvDevUpdateDoneText, @NonNull TextView tvDevUpdateDoneTitle,
      @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.ivDevUpdateDoneImage = ivDevUpdateDoneImage;
    this.tvDevUpdateDoneText = tvDevUpdateDoneText;
    this.tvDevUpdateDoneTitle = tvDevUpdateDoneTitle;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrAssistantPhraseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrAssistantPhraseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The root is added below only when asked, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_assistant_phrase_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrAssistantPhraseErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id the exception names. If both glButtonBottom and
      // tvDevUpdateDoneText are missing, the message names glButtonBottom.
      id = R.id.glButtonBottom;
      Guideline glButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (glButtonBottom == null) {
        break missingId;
      }

      id = R.id.glImageBottom;
      Guideline glImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (glImageBottom == null) {
        break missingId;
      }

      id = R.id.glTitleTop;
      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (glTitleTop == null) {
        break missingId;
      }

      id = R.id.ivDevUpdateDoneImage;
      ImageView ivDevUpdateDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDevUpdateDoneImage == null) {
        break missingId;
      }

      id = R.id.tvDevUpdateDoneText;
      TextView tvDevUpdateDoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvDevUpdateDoneText == null) {
        break missingId;
      }

      id = R.id.tvDevUpdateDoneTitle;
      TextView tvDevUpdateDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevUpdateDoneTitle == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      // Kept as a plain View because ActionButtonBinding.bind takes the include's root, not a
      // typed widget.
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // The arguments follow the constructor's parameter order. The two TextViews share a type, so
      // swapping them would compile but bind each field to the other view.
      return new FrAssistantPhraseErrorBinding((ConstraintLayout) rootView, glButtonBottom,
          glImageBottom, glTitleTop, ivDevUpdateDoneImage, tvDevUpdateDoneText,
          tvDevUpdateDoneTitle, binding_vActionButton);
    }
    // id still holds the failed lookup's value, because each step assigns it before searching and
    // the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
