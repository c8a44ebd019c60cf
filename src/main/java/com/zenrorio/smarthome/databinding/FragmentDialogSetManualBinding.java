/*
 * Inflates the fragment_dialog_set_manual layout, or wraps a view tree already inflated from it,
 * and exposes its child views as typed final fields. Callers either use inflate, which passes the
 * new tree to bind, or call bind directly on an existing root. bind looks up each required child
 * by ID in a fixed order and builds the instance only when every one is found. A missing child
 * ends in a NullPointerException that names its resource ID. The root itself also serves as
 * vManualSetupContainer, and the vActionButton child is wrapped in its own nested
 * ActionButtonBinding.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;

/**
 * Holds only final view references set once in the constructor, so one instance matches exactly
 * one inflated view tree.
 */
public final class FragmentDialogSetManualBinding implements ViewBinding {
  /**
   * The root ConstraintLayout returned by getRoot; the same object is also stored in
   * vManualSetupContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFirst;

  @NonNull
  public final EditText etFourth;

  @NonNull
  public final EditText etSecond;

  @NonNull
  public final EditText etSerial;

  @NonNull
  public final EditText etThird;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final LinearLayout llpValue;

  @NonNull
  public final TextView serialNumberTv;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final LinearLayout tvTitleManualSetupInputContainer;

  @NonNull
  public final TextView tvTitleManualSetupSubTitle;

  @NonNull
  public final TextView tvTitleManualSetupTitle;

  /**
   * Holds the binding built from the child with ID vActionButton, not the child view itself.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout vManualSetupContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentDialogSetManualBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etFirst,
      @NonNull EditText etFourth, @NonNull EditText etSecond, @NonNull EditText etSerial,
      @NonNull EditText etThird, @NonNull Guideline glButtonBottom, @NonNull Guideline glTitleTop,
      @NonNull LinearLayout llpValue, @NonNull TextView serialNumberTv, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView textView9,
      @NonNull LinearLayout tvTitleManualSetupInputContainer,
      @NonNull TextView tvTitleManualSetupSubTitle, @NonNull TextView tvTitleManualSetupTitle,
      @NonNull ActionButtonBinding vActionButton, @NonNull ConstraintLayout vManualSetupContainer) {
    this.rootView = rootView;
    this.etFirst = etFirst;
    this.etFourth = etFourth;
    this.etSecond = etSecond;
    this.etSerial = etSerial;
    this.etThird = etThird;
    this.glButtonBottom = glButtonBottom;
    this.glTitleTop = glTitleTop;
    this.llpValue = llpValue;
    this.serialNumberTv = serialNumberTv;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.tvTitleManualSetupInputContainer = tvTitleManualSetupInputContainer;
    this.tvTitleManualSetupSubTitle = tvTitleManualSetupSubTitle;
    this.tvTitleManualSetupTitle = tvTitleManualSetupTitle;
    this.vActionButton = vActionButton;
    this.vManualSetupContainer = vManualSetupContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back unattached and the caller places getRoot in a
   * container itself.
   */
  @NonNull
  public static FragmentDialogSetManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSetManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, because inflating with attachToRoot
    // true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_dialog_set_manual, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants with ViewBindings.findChildViewById, and sets id before each
   * lookup so that after any break it holds the ID of the view that was not found.
   */
  @NonNull
  public static FragmentDialogSetManualBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out to the error path below, and only a run where all
    // lookups succeed reaches the return.
    missingId: {
      id = R.id.etFirst;
      EditText etFirst = ViewBindings.findChildViewById(rootView, id);
      if (etFirst == null) {
        break missingId;
      }

      id = R.id.etFourth;
      EditText etFourth = ViewBindings.findChildViewById(rootView, id);
      if (etFourth == null) {
        break missingId;
      }

      id = R.id.etSecond;
      EditText etSecond = ViewBindings.findChildViewById(rootView, id);
      if (etSecond == null) {
        break missingId;
      }

      id = R.id.etSerial;
      EditText etSerial = ViewBindings.findChildViewById(rootView, id);
      if (etSerial == null) {
        break missingId;
      }

      id = R.id.etThird;
      EditText etThird = ViewBindings.findChildViewById(rootView, id);
      if (etThird == null) {
        break missingId;
      }

      id = R.id.glButtonBottom;
      Guideline glButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (glButtonBottom == null) {
        break missingId;
      }

      id = R.id.glTitleTop;
      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (glTitleTop == null) {
        break missingId;
      }

      id = R.id.llpValue;
      LinearLayout llpValue = ViewBindings.findChildViewById(rootView, id);
      if (llpValue == null) {
        break missingId;
      }

      id = R.id.serialNumberTv;
      TextView serialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTv == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvTitleManualSetupInputContainer;
      LinearLayout tvTitleManualSetupInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleManualSetupInputContainer == null) {
        break missingId;
      }

      id = R.id.tvTitleManualSetupSubTitle;
      TextView tvTitleManualSetupSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleManualSetupSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleManualSetupTitle;
      TextView tvTitleManualSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleManualSetupTitle == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // Built only after the null check, so ActionButtonBinding.bind always receives a view that
      // was found.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // Casts the root instead of searching it; a root of another type fails here with a
      // ClassCastException before the constructor runs.
      ConstraintLayout vManualSetupContainer = (ConstraintLayout) rootView;

      return new FragmentDialogSetManualBinding((ConstraintLayout) rootView, etFirst, etFourth,
          etSecond, etSerial, etThird, glButtonBottom, glTitleTop, llpValue, serialNumberTv,
          textView3, textView5, textView9, tvTitleManualSetupInputContainer,
          tvTitleManualSetupSubTitle, tvTitleManualSetupTitle, binding_vActionButton,
          vManualSetupContainer);
    }
    // Reached only by a break. For example, if etSerial is absent, id still holds R.id.etSerial,
    // and getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
