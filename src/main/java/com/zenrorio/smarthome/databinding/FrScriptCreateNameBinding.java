/*
 * Binds the fr_script_create_name layout. inflate builds the tree and calls bind, which finds two
 * CustomTextInputEditText fields, two TextInputLayouts, an icon RecyclerView and one subheader
 * view. bind then builds the binding with the root cast to LinearLayout. The subheader is stored
 * as a SubheaderNewBinding made from its view, not as a View. Every field is final and filled by
 * bind alone, which throws on the first child it cannot find.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.CustomTextInputEditText;
import com.zenrorio.smarthome.style.common.databinding.SubheaderNewBinding;

public final class FrScriptCreateNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextInputEditText etScriptCreateName;

  @NonNull
  public final CustomTextInputEditText etScriptCreateNameDescription;

  @NonNull
  public final RecyclerView rcIcons;

  @NonNull
  public final TextInputLayout tilScriptCreateName;

  @NonNull
  public final TextInputLayout tilScriptCreateNameDescription;

  /**
   * Nested binding made from the subheader view, not the View itself.
   */
  @NonNull
  public final SubheaderNewBinding tvNewGroupIconListSubHeader;

  private FrScriptCreateNameBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextInputEditText etScriptCreateName,
      @NonNull CustomTextInputEditText etScriptCreateNameDescription,
      @NonNull RecyclerView rcIcons, @NonNull TextInputLayout tilScriptCreateName,
      @NonNull TextInputLayout tilScriptCreateNameDescription,
      @NonNull SubheaderNewBinding tvNewGroupIconListSubHeader) {
    this.rootView = rootView;
    this.etScriptCreateName = etScriptCreateName;
    this.etScriptCreateNameDescription = etScriptCreateNameDescription;
    this.rcIcons = rcIcons;
    this.tilScriptCreateName = tilScriptCreateName;
    this.tilScriptCreateNameDescription = tilScriptCreateNameDescription;
    this.tvNewGroupIconListSubHeader = tvNewGroupIconListSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrScriptCreateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrScriptCreateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, which bind needs.
    // parent still lets the root's layout params be built.
    View root = inflater.inflate(R.layout.fr_script_create_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrScriptCreateNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: the two edit texts, rcIcons, the two TextInputLayouts, then the
    // subheader. id is reassigned before each one, so the break leaves it on the ID that failed.
    missingId: {
      id = R.id.etScriptCreateName;
      CustomTextInputEditText etScriptCreateName = ViewBindings.findChildViewById(rootView, id);
      if (etScriptCreateName == null) {
        break missingId;
      }

      id = R.id.etScriptCreateNameDescription;
      CustomTextInputEditText etScriptCreateNameDescription = ViewBindings.findChildViewById(rootView, id);
      if (etScriptCreateNameDescription == null) {
        break missingId;
      }

      id = R.id.rcIcons;
      RecyclerView rcIcons = ViewBindings.findChildViewById(rootView, id);
      if (rcIcons == null) {
        break missingId;
      }

      id = R.id.tilScriptCreateName;
      TextInputLayout tilScriptCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tilScriptCreateName == null) {
        break missingId;
      }

      id = R.id.tilScriptCreateNameDescription;
      TextInputLayout tilScriptCreateNameDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilScriptCreateNameDescription == null) {
        break missingId;
      }

      id = R.id.tvNewGroupIconListSubHeader;
      View tvNewGroupIconListSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGroupIconListSubHeader == null) {
        break missingId;
      }
      // Runs only after the subheader view is found. Any exception from this nested bind leaves
      // bind directly and skips the missing-ID message.
      SubheaderNewBinding binding_tvNewGroupIconListSubHeader = SubheaderNewBinding.bind(tvNewGroupIconListSubHeader);

      return new FrScriptCreateNameBinding((LinearLayout) rootView, etScriptCreateName,
          etScriptCreateNameDescription, rcIcons, tilScriptCreateName,
          tilScriptCreateNameDescription, binding_tvNewGroupIconListSubHeader);
    }
    // Example: with every view present except rcIcons, the two edit texts are found, the third
    // lookup breaks with id equal to R.id.rcIcons, and the NullPointerException message names
    // rcIcons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
