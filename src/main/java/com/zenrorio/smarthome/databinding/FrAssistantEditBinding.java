/*
 * Binds the fr_assistant_edit layout, whose root is a LinearLayout, to four fields: a custom text
 * input, the TextInputLayout around it, a TwoLineWithChevron view and the binding of an included
 * delete-button layout. inflate hands the new root to bind, which finds each child by id in order.
 * bind wraps the included layout as soon as it is found and throws a NullPointerException naming
 * the first missing id.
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

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.CustomTextInputEditText;
import com.zenrorio.smarthome.views.TwoLineWithChevron;

public final class FrAssistantEditBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this binding only fits a layout whose root is one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextInputEditText etAssistantEditName;

  /**
   * Kept as the view itself, while the delete container below is kept as its own binding.
   */
  @NonNull
  public final TwoLineWithChevron inAssistantEditCommandsContainer;

  @NonNull
  public final ButtonDeleteWithDividerBinding inAssistantEditDeleteContainer;

  @NonNull
  public final TextInputLayout tilAssistantEditName;

  private FrAssistantEditBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextInputEditText etAssistantEditName,
      @NonNull TwoLineWithChevron inAssistantEditCommandsContainer,
      @NonNull ButtonDeleteWithDividerBinding inAssistantEditDeleteContainer,
      @NonNull TextInputLayout tilAssistantEditName) {
    this.rootView = rootView;
    this.etAssistantEditName = etAssistantEditName;
    this.inAssistantEditCommandsContainer = inAssistantEditCommandsContainer;
    this.inAssistantEditDeleteContainer = inAssistantEditDeleteContainer;
    this.tilAssistantEditName = tilAssistantEditName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrAssistantEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrAssistantEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the inflated root as the return value; the parent, if any, still
    // supplies layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fr_assistant_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrAssistantEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // If etAssistantEditName is found but inAssistantEditCommandsContainer is not, the break
    // leaves id at the second and the exception names it.
    missingId: {
      id = R.id.etAssistantEditName;
      CustomTextInputEditText etAssistantEditName = ViewBindings.findChildViewById(rootView, id);
      if (etAssistantEditName == null) {
        break missingId;
      }

      id = R.id.inAssistantEditCommandsContainer;
      TwoLineWithChevron inAssistantEditCommandsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inAssistantEditCommandsContainer == null) {
        break missingId;
      }

      id = R.id.inAssistantEditDeleteContainer;
      View inAssistantEditDeleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (inAssistantEditDeleteContainer == null) {
        break missingId;
      }
      // This nested bind runs before tilAssistantEditName is looked up, so it happens even when
      // that later lookup then fails and no outer binding is returned.
      ButtonDeleteWithDividerBinding bindingInAssistantEditDeleteContainer = ButtonDeleteWithDividerBinding.bind(inAssistantEditDeleteContainer);

      id = R.id.tilAssistantEditName;
      TextInputLayout tilAssistantEditName = ViewBindings.findChildViewById(rootView, id);
      if (tilAssistantEditName == null) {
        break missingId;
      }

      return new FrAssistantEditBinding((LinearLayout) rootView, etAssistantEditName,
          inAssistantEditCommandsContainer, bindingInAssistantEditDeleteContainer,
          tilAssistantEditName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
