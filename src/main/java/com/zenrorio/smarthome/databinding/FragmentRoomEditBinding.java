/*
 * Binds the room edit layout to typed fields: its name input and its TextInputLayout, two
 * containers, and three included layouts that are each held as their own binding object. A caller
 * either calls inflate, which creates the tree and passes its root to bind, or calls bind directly
 * on a root it already has. bind looks up each child by id, wraps every include in its binding
 * type, and builds the instance only when all seven lookups succeed. All fields are final and set
 * once by the private constructor, which only bind calls.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.style.common.databinding.SubheaderNewBinding;

public final class FragmentRoomEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView acRoomEditName;

  /**
   * Holds the binding of an included layout rather than a raw View, so the include's content is
   * reached through this object's fields.
   */
  @NonNull
  public final ButtonDeleteWithDividerBinding inDelete;

  @NonNull
  public final ItemBackgroundRoomStandardBinding ivRoomConfigurationBackground;

  @NonNull
  public final ConstraintLayout lRoomEditContainer;

  @NonNull
  public final TextInputLayout tilRoomEditName;

  @NonNull
  public final SubheaderNewBinding tvNameRc;

  @NonNull
  public final LinearLayout vContentContainer;

  private FragmentRoomEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView acRoomEditName, @NonNull ButtonDeleteWithDividerBinding inDelete,
      @NonNull ItemBackgroundRoomStandardBinding ivRoomConfigurationBackground,
      @NonNull ConstraintLayout lRoomEditContainer, @NonNull TextInputLayout tilRoomEditName,
      @NonNull SubheaderNewBinding tvNameRc, @NonNull LinearLayout vContentContainer) {
    this.rootView = rootView;
    this.acRoomEditName = acRoomEditName;
    this.inDelete = inDelete;
    this.ivRoomConfigurationBackground = ivRoomConfigurationBackground;
    this.lRoomEditContainer = lRoomEditContainer;
    this.tilRoomEditName = tilRoomEditName;
    this.tvNameRc = tvNameRc;
    this.vContentContainer = vContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place the returned root in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs. With
    // true it would return the parent instead. A non-null parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_room_edit, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break id still names the view that
      // was not found. For example, if acRoomEditName is found but inDelete is not, id stays
      // R.id.inDelete.
      id = R.id.acRoomEditName;
      AutoCompleteTextView acRoomEditName = ViewBindings.findChildViewById(rootView, id);
      if (acRoomEditName == null) {
        break missingId;
      }

      id = R.id.inDelete;
      View inDelete = ViewBindings.findChildViewById(rootView, id);
      if (inDelete == null) {
        break missingId;
      }
      // Runs only after the null check, so the include's bind never receives null. Only the
      // include's root is found here; its children are left to the include's binding.
      ButtonDeleteWithDividerBinding binding_inDelete = ButtonDeleteWithDividerBinding.bind(inDelete);

      id = R.id.ivRoomConfigurationBackground;
      View ivRoomConfigurationBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomConfigurationBackground == null) {
        break missingId;
      }
      ItemBackgroundRoomStandardBinding binding_ivRoomConfigurationBackground = ItemBackgroundRoomStandardBinding.bind(ivRoomConfigurationBackground);

      id = R.id.lRoomEditContainer;
      ConstraintLayout lRoomEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (lRoomEditContainer == null) {
        break missingId;
      }

      id = R.id.tilRoomEditName;
      TextInputLayout tilRoomEditName = ViewBindings.findChildViewById(rootView, id);
      if (tilRoomEditName == null) {
        break missingId;
      }

      id = R.id.tvNameRc;
      View tvNameRc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRc == null) {
        break missingId;
      }
      SubheaderNewBinding binding_tvNameRc = SubheaderNewBinding.bind(tvNameRc);

      id = R.id.vContentContainer;
      LinearLayout vContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContentContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the layout's root
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentRoomEditBinding((ConstraintLayout) rootView, acRoomEditName,
          binding_inDelete, binding_ivRoomConfigurationBackground, lRoomEditContainer,
          tilRoomEditName, binding_tvNameRc, vContentContainer);
    }
    // getResourceName turns the integer id into package:type/name form, so a missing inDelete
    // yields a message ending in <package>:id/inDelete. An id the resources do not know throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
