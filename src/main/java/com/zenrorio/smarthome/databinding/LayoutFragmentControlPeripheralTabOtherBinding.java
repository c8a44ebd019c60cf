/*
 * Binds the "other" peripheral tab layout by walking twelve required children under the root in a
 * fixed order and storing them as public final fields. Plain widgets and custom views are found
 * directly by id, while the three included sections are found as plain views and then wrapped in
 * their own binding objects. Both inflate overloads funnel into bind, so the field set is always
 * complete or bind throws. Callers reach the inner views of an included section through its
 * binding object, not through this class.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.CustomTextInputEditText;
import com.zenrorio.smarthome.statistic.spendings.tar.view.elements.TwoLineWithChevronKtln;

public final class LayoutFragmentControlPeripheralTabOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView acDevEditRoom;

  @NonNull
  public final CustomTextInputEditText etDevEditName;

  @NonNull
  public final Guideline guideline3;

  /**
   * Found by id and held as its own view type, unlike the inc fields below, which are wrapped in
   * bindings.
   */
  @NonNull
  public final TwoLineWithChevronKtln incAboutDevice;

  /**
   * Binding of the layout included under incAddToWidget; its inner views are reached through it.
   */
  @NonNull
  public final LayoutTogglerWithTextBinding incAddToWidget;

  /**
   * incGroupMembers and incIcons share a binding type but are separate instances, each bound to
   * its own included subtree.
   */
  @NonNull
  public final ElementWithArrowOnRightBinding incGroupMembers;

  @NonNull
  public final ElementWithArrowOnRightBinding incIcons;

  @NonNull
  public final TextInputLayout tilDevEditName;

  @NonNull
  public final TextInputLayout tilDevEditRoom;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUngroup;

  private LayoutFragmentControlPeripheralTabOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView acDevEditRoom,
      @NonNull CustomTextInputEditText etDevEditName, @NonNull Guideline guideline3,
      @NonNull TwoLineWithChevronKtln incAboutDevice,
      @NonNull LayoutTogglerWithTextBinding incAddToWidget,
      @NonNull ElementWithArrowOnRightBinding incGroupMembers,
      @NonNull ElementWithArrowOnRightBinding incIcons, @NonNull TextInputLayout tilDevEditName,
      @NonNull TextInputLayout tilDevEditRoom, @NonNull TextView tvReconnect,
      @NonNull TextView tvRemove, @NonNull TextView tvUngroup) {
    this.rootView = rootView;
    this.acDevEditRoom = acDevEditRoom;
    this.etDevEditName = etDevEditName;
    this.guideline3 = guideline3;
    this.incAboutDevice = incAboutDevice;
    this.incAddToWidget = incAddToWidget;
    this.incGroupMembers = incGroupMembers;
    this.incIcons = incIcons;
    this.tilDevEditName = tilDevEditName;
    this.tilDevEditRoom = tilDevEditRoom;
    this.tvReconnect = tvReconnect;
    this.tvRemove = tvRemove;
    this.tvUngroup = tvUngroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentControlPeripheralTabOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root, so its own layout attributes
    // wait until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentControlPeripheralTabOtherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only shapes layout params; a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fragment_control_peripheral_tab_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentControlPeripheralTabOtherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.acDevEditRoom;
      AutoCompleteTextView acDevEditRoom = ViewBindings.findChildViewById(rootView, id);
      if (acDevEditRoom == null) {
        break missingId;
      }

      id = R.id.etDevEditName;
      CustomTextInputEditText etDevEditName = ViewBindings.findChildViewById(rootView, id);
      if (etDevEditName == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.incAboutDevice;
      TwoLineWithChevronKtln incAboutDevice = ViewBindings.findChildViewById(rootView, id);
      if (incAboutDevice == null) {
        break missingId;
      }

      id = R.id.incAddToWidget;
      // Looked up as a plain View because only the nested binding's bind needs it; checking it
      // first means a missing include is reported under incAddToWidget itself.
      View incAddToWidget = ViewBindings.findChildViewById(rootView, id);
      if (incAddToWidget == null) {
        break missingId;
      }
      // The nested bind runs before the later children of this layout are checked, so anything it
      // throws surfaces ahead of a missing id further down this list.
      LayoutTogglerWithTextBinding binding_incAddToWidget = LayoutTogglerWithTextBinding.bind(incAddToWidget);

      id = R.id.incGroupMembers;
      View incGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (incGroupMembers == null) {
        break missingId;
      }
      // Same find-then-bind pattern as incAddToWidget; each nested bind gets only its own
      // include's root, so the two ElementWithArrowOnRight bindings never share views.
      ElementWithArrowOnRightBinding binding_incGroupMembers = ElementWithArrowOnRightBinding.bind(incGroupMembers);

      id = R.id.incIcons;
      View incIcons = ViewBindings.findChildViewById(rootView, id);
      if (incIcons == null) {
        break missingId;
      }
      ElementWithArrowOnRightBinding binding_incIcons = ElementWithArrowOnRightBinding.bind(incIcons);

      id = R.id.tilDevEditName;
      TextInputLayout tilDevEditName = ViewBindings.findChildViewById(rootView, id);
      if (tilDevEditName == null) {
        break missingId;
      }

      id = R.id.tilDevEditRoom;
      TextInputLayout tilDevEditRoom = ViewBindings.findChildViewById(rootView, id);
      if (tilDevEditRoom == null) {
        break missingId;
      }

      id = R.id.tvReconnect;
      TextView tvReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvUngroup;
      TextView tvUngroup = ViewBindings.findChildViewById(rootView, id);
      if (tvUngroup == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutFragmentControlPeripheralTabOtherBinding((ConstraintLayout) rootView,
          acDevEditRoom, etDevEditName, guideline3, incAboutDevice, binding_incAddToWidget,
          binding_incGroupMembers, binding_incIcons, tilDevEditName, tilDevEditRoom, tvReconnect,
          tvRemove, tvUngroup);
    }
    // When tilDevEditRoom is absent, every earlier lookup has passed and id was just set to
    // R.id.tilDevEditRoom, so the message ends in ":id/tilDevEditRoom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
