/*
 * Holds typed references to a small layout with an image and a text view. The inflate overloads
 * build the tree from the layout resource and call bind on its root. bind finds both views by id
 * and throws with the resource name of the first one missing.
 */
package com.jalbenia.authorization.horizont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenia.authorization.horizont.R;

public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvDescribe;

  private FragmentInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the root is returned unattached so bind receives the
    // layout root; with attachToParent true a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so it identifies the failing view once the block is left by a
      // break.
      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentInviteBinding((ConstraintLayout) rootView, ivQrCode, tvDescribe);
    }
    // Reached only when a lookup returned null; getResourceName gives the package:type/name of
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
