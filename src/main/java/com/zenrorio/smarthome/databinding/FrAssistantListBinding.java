/*
 * Binds the fr_assistant_list layout: a FrameLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and an included empty-state layout. bind looks up the three ids in order,
 * wraps the empty-state view with EmptyStateWithBtnTemplateBinding.bind, and throws a
 * NullPointerException naming the first missing id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrAssistantListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A full empty-state binding, giving access to its image, texts, guidelines and nested button
   * binding.
   */
  @NonNull
  public final EmptyStateWithBtnTemplateBinding inAssistantListEmptyState;

  @NonNull
  public final RecyclerView rwAssistantList;

  @NonNull
  public final SwipeRefreshLayout srlContainer;

  private FrAssistantListBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateWithBtnTemplateBinding inAssistantListEmptyState,
      @NonNull RecyclerView rwAssistantList, @NonNull SwipeRefreshLayout srlContainer) {
    this.rootView = rootView;
    this.inAssistantListEmptyState = inAssistantListEmptyState;
    this.rwAssistantList = rwAssistantList;
    this.srlContainer = srlContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrAssistantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrAssistantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the FrameLayout root itself; addView then attaches it only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_assistant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrAssistantListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.inAssistantListEmptyState;
      View inAssistantListEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (inAssistantListEmptyState == null) {
        break missingId;
      }
      // The nested bind runs its own checks before rwAssistantList is even sought. If the included
      // view lacks, say, tvEmptyStateTitle, that bind throws with tvEmptyStateTitle in the
      // message; it also casts the included root to ConstraintLayout.
      EmptyStateWithBtnTemplateBinding bindingInAssistantListEmptyState = EmptyStateWithBtnTemplateBinding.bind(inAssistantListEmptyState);

      id = R.id.rwAssistantList;
      RecyclerView rwAssistantList = ViewBindings.findChildViewById(rootView, id);
      if (rwAssistantList == null) {
        break missingId;
      }

      // A missing srlContainer is reported only after the RecyclerView and the whole empty-state
      // binding have been found.
      id = R.id.srlContainer;
      SwipeRefreshLayout srlContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlContainer == null) {
        break missingId;
      }

      return new FrAssistantListBinding((FrameLayout) rootView, bindingInAssistantListEmptyState,
          rwAssistantList, srlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
