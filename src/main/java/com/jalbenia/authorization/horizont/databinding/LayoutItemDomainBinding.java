/*
 * Binds the four required children of the layout_item_domain layout, whose root is a
 * RelativeLayout, to typed fields. inflate builds the hierarchy without attaching it, optionally
 * adds it to the parent, and passes the root to bind. bind looks up ivIconReceiver,
 * llReceiverInformation, tvIdentify and tvTitle in that order and throws with the first one that
 * is missing.
 */
package com.jalbenia.authorization.horizont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenia.authorization.horizont.R;

public final class LayoutItemDomainBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconReceiver;

  @NonNull
  public final LinearLayout llReceiverInformation;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemDomainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIconReceiver, @NonNull LinearLayout llReceiverInformation,
      @NonNull TextView tvIdentify, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIconReceiver = ivIconReceiver;
    this.llReceiverInformation = llReceiverInformation;
    this.tvIdentify = tvIdentify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. When attachToParent is true the
    // view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDomainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    @androidx.annotation.IdRes
    int id;
    // id always holds the id being looked up, so a break carries it to the throw. If only
    // tvIdentify is absent, the first two lookups pass and id is R.id.tvIdentify at the break.
    missingId: {
      id = R.id.ivIconReceiver;
      ImageView ivIconReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivIconReceiver == null) {
        break missingId;
      }

      id = R.id.llReceiverInformation;
      LinearLayout llReceiverInformation = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverInformation == null) {
        break missingId;
      }

      id = R.id.tvIdentify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutItemDomainBinding((RelativeLayout) rootView, ivIconReceiver,
          llReceiverInformation, tvIdentify, tvTitle);
    }
    // Resolves the id to its resource name for the message. Only the first missing view is
    // reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
