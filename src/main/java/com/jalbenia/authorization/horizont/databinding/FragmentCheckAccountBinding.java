/*
 * Binds the check-account layout: a custom text field, a TextInputLayout, a continue text and an
 * included action button. bind looks each view up in order, stops at the first one missing and
 * throws an exception naming it. Otherwise it builds a binding whose fields are all non-null, with
 * the action button wrapped in its own binding.
 */
package com.jalbenia.authorization.horizont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.common.ui.CustomTextInputEditText;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;
import com.jalbenia.authorization.horizont.R;

public final class FragmentCheckAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CustomTextInputEditText. If the layout puts another view class under this id, the
   * assignment in bind throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final CustomTextInputEditText etAuthCheckAccount;

  @NonNull
  public final TextInputLayout tilAuthCheckAccount;

  @NonNull
  public final TextView tvAuthCheckAccountContinue;

  @NonNull
  public final ActionButtonBinding vActionButton;

  private FragmentCheckAccountBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextInputEditText etAuthCheckAccount, @NonNull TextInputLayout tilAuthCheckAccount, @NonNull TextView tvAuthCheckAccountContinue, @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.etAuthCheckAccount = etAuthCheckAccount;
    this.tilAuthCheckAccount = tilAuthCheckAccount;
    this.tvAuthCheckAccountContinue = tvAuthCheckAccountContinue;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view afterwards; attachToParent set to true needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so the code after the block knows which view was missing.
    // For example, if only tilAuthCheckAccount is absent, the break comes after the first lookup
    // succeeds and id holds R.id.tilAuthCheckAccount.
    missingId: {
      id = R.id.etAuthCheckAccount;
      CustomTextInputEditText etAuthCheckAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCheckAccount == null) {
        break missingId;
      }

      id = R.id.tilAuthCheckAccount;
      TextInputLayout tilAuthCheckAccount = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthCheckAccount == null) {
        break missingId;
      }

      id = R.id.tvAuthCheckAccountContinue;
      TextView tvAuthCheckAccountContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCheckAccountContinue == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // The included button's own children are checked inside ActionButtonBinding.bind, not by
      // this block.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      return new FragmentCheckAccountBinding((ConstraintLayout) rootView, etAuthCheckAccount, tilAuthCheckAccount, tvAuthCheckAccountContinue, binding_vActionButton);
    }
    // Converts the numeric id to its resource name so that the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
