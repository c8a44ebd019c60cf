/*
 * Binds the fr_assistant_type_list layout, exposing a guideline, a RecyclerView and a title.
 * inflate creates the tree and defers to bind. bind checks the three ids in order and either
 * returns the filled instance or throws, naming the first missing id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrAssistantTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glTitleTop;

  /**
   * Only the view is bound. No adapter or layout manager is set here; they are left to the code
   * holding the binding.
   */
  @NonNull
  public final RecyclerView rcAssistantTypeList;

  @NonNull
  public final TextView tvAssistantTypeListTitle;

  private FrAssistantTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glTitleTop, @NonNull RecyclerView rcAssistantTypeList,
      @NonNull TextView tvAssistantTypeListTitle) {
    this.rootView = rootView;
    this.glTitleTop = glTitleTop;
    this.rcAssistantTypeList = rcAssistantTypeList;
    this.tvAssistantTypeListTitle = tvAssistantTypeListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrAssistantTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrAssistantTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. With attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fr_assistant_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrAssistantTypeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.glTitleTop;
      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (glTitleTop == null) {
        break missingId;
      }

      // If glTitleTop is present but this list is missing, the exception names rcAssistantTypeList
      // and the title lookup never runs.
      id = R.id.rcAssistantTypeList;
      RecyclerView rcAssistantTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rcAssistantTypeList == null) {
        break missingId;
      }

      id = R.id.tvAssistantTypeListTitle;
      TextView tvAssistantTypeListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantTypeListTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the cast requires the root to be a
      // ConstraintLayout.
      return new FrAssistantTypeListBinding((ConstraintLayout) rootView, glTitleTop,
          rcAssistantTypeList, tvAssistantTypeListTitle);
    }
    // getResourceName yields the package-qualified name of the failed id, which makes the message
    // readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
