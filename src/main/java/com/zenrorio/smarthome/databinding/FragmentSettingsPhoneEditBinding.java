/*
 * Wraps the fragment_settings_phone_edit layout: two custom text fields with their
 * TextInputLayouts, an image, a progress bar, two RelativeLayout containers, two text views and
 * two includes. inflate builds the tree and passes its root to bind, which looks up twelve child
 * ids in a fixed order. bind wraps the two includes in ReceiverStateNotifyItemBinding and
 * ActionButtonBinding and takes rlSettingsPhoneEdit from the root itself. Any failed lookup raises
 * a NullPointerException naming that id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.CustomTextInputEditText;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;

public final class FragmentSettingsPhoneEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextInputEditText etPersonName;

  @NonNull
  public final CustomTextInputEditText etPhoneNumber;

  @NonNull
  public final ImageView ivNotifyUnavailable;

  @NonNull
  public final ProgressBar progressbarDeleteContact;

  /**
   * Holds the nested binding of the rlPhoneEditNotify include, not the include's view, so callers
   * reach its children through this object.
   */
  @NonNull
  public final ReceiverStateNotifyItemBinding rlPhoneEditNotify;

  @NonNull
  public final RelativeLayout rlPhoneEditServiceInfo;

  @NonNull
  public final RelativeLayout rlProgressbarDeleteContact;

  /**
   * Always the same object as rootView, since bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlSettingsPhoneEdit;

  @NonNull
  public final TextInputLayout tilPersonName;

  @NonNull
  public final TextInputLayout tilPhoneNumberTitle;

  @NonNull
  public final TextView tvConfirmText;

  @NonNull
  public final TextView tvNotifyUnavailableMessage;

  @NonNull
  public final ActionButtonBinding vActionButton;

  /**
   * Receives the root twice, as rootView and as rlSettingsPhoneEdit; all other arguments come from
   * separate lookups made by bind.
   */
  private FragmentSettingsPhoneEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextInputEditText etPersonName, @NonNull CustomTextInputEditText etPhoneNumber,
      @NonNull ImageView ivNotifyUnavailable, @NonNull ProgressBar progressbarDeleteContact,
      @NonNull ReceiverStateNotifyItemBinding rlPhoneEditNotify,
      @NonNull RelativeLayout rlPhoneEditServiceInfo,
      @NonNull RelativeLayout rlProgressbarDeleteContact,
      @NonNull RelativeLayout rlSettingsPhoneEdit, @NonNull TextInputLayout tilPersonName,
      @NonNull TextInputLayout tilPhoneNumberTitle, @NonNull TextView tvConfirmText,
      @NonNull TextView tvNotifyUnavailableMessage, @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.etPersonName = etPersonName;
    this.etPhoneNumber = etPhoneNumber;
    this.ivNotifyUnavailable = ivNotifyUnavailable;
    this.progressbarDeleteContact = progressbarDeleteContact;
    this.rlPhoneEditNotify = rlPhoneEditNotify;
    this.rlPhoneEditServiceInfo = rlPhoneEditServiceInfo;
    this.rlProgressbarDeleteContact = rlProgressbarDeleteContact;
    this.rlSettingsPhoneEdit = rlSettingsPhoneEdit;
    this.tilPersonName = tilPersonName;
    this.tilPhoneNumberTitle = tilPhoneNumberTitle;
    this.tvConfirmText = tvConfirmText;
    this.tvNotifyUnavailableMessage = tvNotifyUnavailableMessage;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPhoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPhoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out here so bind always gets the layout root. A given parent still
    // supplies layout params, and the root is attached to it below only on request.
    View root = inflater.inflate(R.layout.fragment_settings_phone_edit, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPhoneEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etPersonName;
      // Both text fields are typed as CustomTextInputEditText; a view of another class under
      // either id throws ClassCastException at the assignment rather than counting as missing.
      CustomTextInputEditText etPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etPersonName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      CustomTextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivNotifyUnavailable;
      ImageView ivNotifyUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyUnavailable == null) {
        break missingId;
      }

      id = R.id.progressbarDeleteContact;
      ProgressBar progressbarDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDeleteContact == null) {
        break missingId;
      }

      id = R.id.rlPhoneEditNotify;
      View rlPhoneEditNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneEditNotify == null) {
        break missingId;
      }
      // Binding the include checks its own children at once, so a broken notify include throws
      // here before the later ids are looked up.
      ReceiverStateNotifyItemBinding binding_rlPhoneEditNotify = ReceiverStateNotifyItemBinding.bind(rlPhoneEditNotify);

      id = R.id.rlPhoneEditServiceInfo;
      RelativeLayout rlPhoneEditServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneEditServiceInfo == null) {
        break missingId;
      }

      id = R.id.rlProgressbarDeleteContact;
      RelativeLayout rlProgressbarDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressbarDeleteContact == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and id left unchanged, so this step cannot fail
      // by id. A non-RelativeLayout root throws ClassCastException here, before the remaining
      // lookups.
      RelativeLayout rlSettingsPhoneEdit = (RelativeLayout) rootView;

      id = R.id.tilPersonName;
      TextInputLayout tilPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tilPersonName == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumberTitle;
      TextInputLayout tilPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirmText;
      TextView tvConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmText == null) {
        break missingId;
      }

      id = R.id.tvNotifyUnavailableMessage;
      TextView tvNotifyUnavailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyUnavailableMessage == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // The action button include is bound last, so its own missing-view error comes only after
      // every other view was found.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      return new FragmentSettingsPhoneEditBinding((RelativeLayout) rootView, etPersonName,
          etPhoneNumber, ivNotifyUnavailable, progressbarDeleteContact, binding_rlPhoneEditNotify,
          rlPhoneEditServiceInfo, rlProgressbarDeleteContact, rlSettingsPhoneEdit, tilPersonName,
          tilPhoneNumberTitle, tvConfirmText, tvNotifyUnavailableMessage, binding_vActionButton);
    }
    // Names the first failed lookup, e.g. tilPersonName when both TextInputLayouts are missing,
    // since the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
