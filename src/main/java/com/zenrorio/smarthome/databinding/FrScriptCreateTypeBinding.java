/*
 * Binds the fr_script_create_type layout. inflate builds the tree and calls bind, which finds
 * three RadioButtons, a TextView and the RadioGroup by ID. bind passes them, with the root cast to
 * LinearLayout, to the private constructor. The binding only holds references, and selection state
 * stays in the views themselves. bind throws on the first required view it cannot find, so a built
 * binding has all five.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrScriptCreateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbScriptTypeActivation;

  /**
   * Looked up and stored as a TextView, not a RadioButton.
   */
  @NonNull
  public final TextView rbScriptTypeDescription;

  @NonNull
  public final RadioButton rbScriptTypeSchedule;

  @NonNull
  public final RadioButton rbScriptTypeSensor;

  @NonNull
  public final RadioGroup rgScriptType;

  private FrScriptCreateTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbScriptTypeActivation, @NonNull TextView rbScriptTypeDescription,
      @NonNull RadioButton rbScriptTypeSchedule, @NonNull RadioButton rbScriptTypeSensor,
      @NonNull RadioGroup rgScriptType) {
    this.rootView = rootView;
    this.rbScriptTypeActivation = rbScriptTypeActivation;
    this.rbScriptTypeDescription = rbScriptTypeDescription;
    this.rbScriptTypeSchedule = rbScriptTypeSchedule;
    this.rbScriptTypeSensor = rbScriptTypeSensor;
    this.rgScriptType = rgScriptType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrScriptCreateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrScriptCreateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the new root, not parent. When attachToParent is true,
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_script_create_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrScriptCreateTypeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left on the failing ID, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.rbScriptTypeActivation;
      RadioButton rbScriptTypeActivation = ViewBindings.findChildViewById(rootView, id);
      if (rbScriptTypeActivation == null) {
        break missingId;
      }

      id = R.id.rbScriptTypeDescription;
      TextView rbScriptTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (rbScriptTypeDescription == null) {
        break missingId;
      }

      id = R.id.rbScriptTypeSchedule;
      RadioButton rbScriptTypeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rbScriptTypeSchedule == null) {
        break missingId;
      }

      id = R.id.rbScriptTypeSensor;
      RadioButton rbScriptTypeSensor = ViewBindings.findChildViewById(rootView, id);
      if (rbScriptTypeSensor == null) {
        break missingId;
      }

      id = R.id.rgScriptType;
      RadioGroup rgScriptType = ViewBindings.findChildViewById(rootView, id);
      if (rgScriptType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FrScriptCreateTypeBinding((LinearLayout) rootView, rbScriptTypeActivation,
          rbScriptTypeDescription, rbScriptTypeSchedule, rbScriptTypeSensor, rgScriptType);
    }
    // Example: if rbScriptTypeSchedule is absent, the first two lookups succeed, id equals
    // R.id.rbScriptTypeSchedule at the break, and the message ends with
    // package:id/rbScriptTypeSchedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
