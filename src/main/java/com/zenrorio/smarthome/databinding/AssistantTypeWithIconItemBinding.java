/*
 * Binds the assistant_type_with_icon_item layout, a ConstraintLayout root holding an icon and a
 * title, so callers reach both through typed fields. inflate builds the tree and delegates to
 * bind. bind resolves the two children in order and either returns an instance holding them or
 * throws, naming the first id it could not find.
 */
package com.zenrorio.smarthome.databinding;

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

import com.zenrorio.smarthome.R;

public final class AssistantTypeWithIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAssistantTypeIcon;

  @NonNull
  public final TextView tvAssistantTypeTitle;

  private AssistantTypeWithIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAssistantTypeIcon, @NonNull TextView tvAssistantTypeTitle) {
    this.rootView = rootView;
    this.ivAssistantTypeIcon = ivAssistantTypeIcon;
    this.tvAssistantTypeTitle = tvAssistantTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantTypeWithIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantTypeWithIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done by addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.assistant_type_with_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantTypeWithIconItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first. If both views are missing, the message names the icon id,
      // because the block ends at the first failure.
      id = R.id.ivAssistantTypeIcon;
      ImageView ivAssistantTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistantTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvAssistantTypeTitle;
      TextView tvAssistantTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantTypeTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AssistantTypeWithIconItemBinding((ConstraintLayout) rootView, ivAssistantTypeIcon,
          tvAssistantTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
