/*
 * Holds typed references to the fragment_create_room layout: a ConstraintLayout root with an
 * AutoCompleteTextView inside a TextInputLayout, a RecyclerView, a TextView, a LinearLayout and a
 * nested ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up
 * the six children by id in a fixed order and throws on the first absent one. The root itself is
 * never looked up; it is cast and kept as rootView.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;

public final class FragmentCreateRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView acRoomCreateName;

  /**
   * Found by id like the other children, unlike rootView, which bind takes from its argument.
   */
  @NonNull
  public final ConstraintLayout lRoomCreateContainer;

  @NonNull
  public final RecyclerView rcBackgrounds;

  @NonNull
  public final TextInputLayout tilRoomCreateName;

  @NonNull
  public final TextView tvNameRc;

  @NonNull
  public final LinearLayout vContentContainer;

  private FragmentCreateRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView acRoomCreateName,
      @NonNull ConstraintLayout lRoomCreateContainer, @NonNull RecyclerView rcBackgrounds,
      @NonNull TextInputLayout tilRoomCreateName, @NonNull TextView tvNameRc,
      @NonNull LinearLayout vContentContainer) {
    this.rootView = rootView;
    this.acRoomCreateName = acRoomCreateName;
    this.lRoomCreateContainer = lRoomCreateContainer;
    this.rcBackgrounds = rcBackgrounds;
    this.tilRoomCreateName = tilRoomCreateName;
    this.tvNameRc = tvNameRc;
    this.vContentContainer = vContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, with parent used only
    // for layout params. Attaching then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from acRoomCreateName to vContentContainer. The id set just before a failed
    // search stays in id, so if only rcBackgrounds and tvNameRc are missing, the message names
    // rcBackgrounds.
    missingId: {
      id = R.id.acRoomCreateName;
      AutoCompleteTextView acRoomCreateName = ViewBindings.findChildViewById(rootView, id);
      if (acRoomCreateName == null) {
        break missingId;
      }

      id = R.id.lRoomCreateContainer;
      ConstraintLayout lRoomCreateContainer = ViewBindings.findChildViewById(rootView, id);
      if (lRoomCreateContainer == null) {
        break missingId;
      }

      id = R.id.rcBackgrounds;
      RecyclerView rcBackgrounds = ViewBindings.findChildViewById(rootView, id);
      if (rcBackgrounds == null) {
        break missingId;
      }

      id = R.id.tilRoomCreateName;
      TextInputLayout tilRoomCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tilRoomCreateName == null) {
        break missingId;
      }

      id = R.id.tvNameRc;
      TextView tvNameRc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRc == null) {
        break missingId;
      }

      id = R.id.vContentContainer;
      LinearLayout vContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContentContainer == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another type throws ClassCastException after all
      // six children were found.
      return new FragmentCreateRoomBinding((ConstraintLayout) rootView, acRoomCreateName,
          lRoomCreateContainer, rcBackgrounds, tilRoomCreateName, tvNameRc, vContentContainer);
    }
    // Only reached through a break, turning the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
