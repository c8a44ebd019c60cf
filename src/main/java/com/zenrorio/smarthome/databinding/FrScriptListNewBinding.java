/*
 * Binds the script list screen: a SwipeRefreshLayout, a RecyclerView and an included empty-state
 * placeholder wrapped in FrScriptListEmptyStateNewBinding. bind checks the placeholder first, and
 * its nested bind in turn requires all seven children of that empty-state layout before
 * rwScriptList or srlScriptList are even looked up. The result gives callers the list, the refresh
 * container and the placeholder's inner views through a single object rooted at a LinearLayout.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

/**
 * A view binding class for the layout file {@code res/layout/fr_script_list_new.xml}.
 */
public final class FrScriptListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes the placeholder's inner views, such as vActionButton and the texts, through the nested
   * binding rather than as loose views.
   */
  @NonNull
  public final FrScriptListEmptyStateNewBinding inScriptListEmptyPlaceholder;

  @NonNull
  public final RecyclerView rwScriptList;

  @NonNull
  public final SwipeRefreshLayout srlScriptList;

  private FrScriptListNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrScriptListEmptyStateNewBinding inScriptListEmptyPlaceholder,
      @NonNull RecyclerView rwScriptList, @NonNull SwipeRefreshLayout srlScriptList) {
    this.rootView = rootView;
    this.inScriptListEmptyPlaceholder = inScriptListEmptyPlaceholder;
    this.rwScriptList = rwScriptList;
    this.srlScriptList = srlScriptList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrScriptListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root keeps no layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrScriptListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_script_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrScriptListNewBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.inScriptListEmptyPlaceholder;
      View inScriptListEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (inScriptListEmptyPlaceholder == null) {
        break missingId;
      }
      // Any missing ID inside the placeholder fails here with that inner ID in the message, before
      // the outer list views are checked.
      FrScriptListEmptyStateNewBinding binding_inScriptListEmptyPlaceholder = FrScriptListEmptyStateNewBinding.bind(inScriptListEmptyPlaceholder);

      id = R.id.rwScriptList;
      RecyclerView rwScriptList = ViewBindings.findChildViewById(rootView, id);
      if (rwScriptList == null) {
        break missingId;
      }

      id = R.id.srlScriptList;
      SwipeRefreshLayout srlScriptList = ViewBindings.findChildViewById(rootView, id);
      if (srlScriptList == null) {
        break missingId;
      }

      // The placeholder binding, the list and the refresh layout are all non-null here; the
      // LinearLayout cast is the last step that can fail.
      return new FrScriptListNewBinding((LinearLayout) rootView,
          binding_inScriptListEmptyPlaceholder, rwScriptList, srlScriptList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
