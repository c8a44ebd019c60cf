/*
 * Binds the fragment_device_grouping layout. inflate builds the tree and passes its root to bind.
 * bind finds four child views by id, turns the subheader view into a nested SubheaderNewBinding,
 * and constructs the binding only once every lookup has succeeded. The first id not found stops
 * bind with a NullPointerException carrying that resource's name, so a returned binding always has
 * all fields set.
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

public final class FragmentDeviceGroupingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextInputEditText etNewGroupName;

  @NonNull
  public final RecyclerView rcIcons;

  @NonNull
  public final TextInputLayout tilNewGroupName;

  /**
   * A nested binding rather than a view; the subheader's own children are reached through it.
   */
  @NonNull
  public final SubheaderNewBinding tvNewGroupIconListSubHeader;

  /**
   * Private, so bind is the only source of instances and every argument has already been checked
   * for null.
   */
  private FragmentDeviceGroupingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextInputEditText etNewGroupName, @NonNull RecyclerView rcIcons,
      @NonNull TextInputLayout tilNewGroupName,
      @NonNull SubheaderNewBinding tvNewGroupIconListSubHeader) {
    this.rootView = rootView;
    this.etNewGroupName = etNewGroupName;
    this.rcIcons = rcIcons;
    this.tilNewGroupName = tilNewGroupName;
    this.tvNewGroupIconListSubHeader = tvNewGroupIconListSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here. Attaching, when asked for, is done by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_grouping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceGroupingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Order matters for the error: when more than one view is missing, the earliest check in this
    // sequence decides which id the exception names.
    missingId: {
      id = R.id.etNewGroupName;
      CustomTextInputEditText etNewGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etNewGroupName == null) {
        break missingId;
      }

      id = R.id.rcIcons;
      RecyclerView rcIcons = ViewBindings.findChildViewById(rootView, id);
      if (rcIcons == null) {
        break missingId;
      }

      id = R.id.tilNewGroupName;
      TextInputLayout tilNewGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tilNewGroupName == null) {
        break missingId;
      }

      id = R.id.tvNewGroupIconListSubHeader;
      // Looked up as a plain View. SubheaderNewBinding.bind then works on it, and any exception it
      // throws leaves this method before the binding is built.
      View tvNewGroupIconListSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGroupIconListSubHeader == null) {
        break missingId;
      }
      SubheaderNewBinding binding_tvNewGroupIconListSubHeader = SubheaderNewBinding.bind(tvNewGroupIconListSubHeader);

      // Casting fails with ClassCastException if bind is handed a root that is not a LinearLayout.
      return new FragmentDeviceGroupingBinding((LinearLayout) rootView, etNewGroupName, rcIcons,
          tilNewGroupName, binding_tvNewGroupIconListSubHeader);
    }
    // Only a break from the block reaches here, with id still holding the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
