/*
 * Binds the dialog_duration_picker layout, a LinearLayout root holding two NumberPicker views for
 * minutes and seconds. Inflating and binding share one path: inflate builds the view tree and bind
 * looks up both pickers by id. bind throws a NullPointerException naming the first picker id it
 * cannot find.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class DialogDurationPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final NumberPicker npSeconds;

  private DialogDurationPickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npMinutes, @NonNull NumberPicker npSeconds) {
    this.rootView = rootView;
    this.npMinutes = npMinutes;
    this.npSeconds = npSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns the root itself; a non-null parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.dialog_duration_picker, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDurationPickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so the exception below reports exactly the id whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.npMinutes;
      NumberPicker npMinutes = ViewBindings.findChildViewById(rootView, id);
      if (npMinutes == null) {
        break missingId;
      }

      // npSeconds is checked only after npMinutes succeeds, so if both are missing the error names
      // npMinutes.
      id = R.id.npSeconds;
      NumberPicker npSeconds = ViewBindings.findChildViewById(rootView, id);
      if (npSeconds == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new DialogDurationPickerBinding((LinearLayout) rootView, npMinutes, npSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
