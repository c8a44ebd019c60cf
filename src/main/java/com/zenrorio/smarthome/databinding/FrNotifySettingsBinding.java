/*
 * Binds the fr_notify_settings layout, whose root is a LinearLayout, to its two TwoLineWithChevron
 * rows. inflate creates the tree, and bind looks up inPushContainer, then inSmsContainer, throwing
 * if either is absent, so a constructed binding always holds both.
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

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.views.TwoLineWithChevron;

public final class FrNotifySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwoLineWithChevron inPushContainer;

  @NonNull
  public final TwoLineWithChevron inSmsContainer;

  private FrNotifySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TwoLineWithChevron inPushContainer, @NonNull TwoLineWithChevron inSmsContainer) {
    this.rootView = rootView;
    this.inPushContainer = inPushContainer;
    this.inSmsContainer = inSmsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrNotifySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrNotifySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, not parent. Attaching,
    // if asked for, follows via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_notify_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrNotifySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the break leaves id naming the absent view.
    // When both views are missing, only inPushContainer is reported because it is checked first.
    missingId: {
      id = R.id.inPushContainer;
      TwoLineWithChevron inPushContainer = ViewBindings.findChildViewById(rootView, id);
      if (inPushContainer == null) {
        break missingId;
      }

      id = R.id.inSmsContainer;
      TwoLineWithChevron inSmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inSmsContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after both
      // lookups have passed.
      return new FrNotifySettingsBinding((LinearLayout) rootView, inPushContainer, inSmsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
