/*
 * Binds tarriff_adapter_element, whose ConstraintLayout root wraps one TwoLineWithChevronKtln view
 * held in item. inflate builds the view detached, optionally adds it to parent, and hands it to
 * bind. bind looks up item by id and throws with its resource name if it is absent.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.statistic.spendings.tar.view.elements.TwoLineWithChevronKtln;

public final class TarriffAdapterElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the root by id. It is never null in a constructed binding, because bind throws
   * first.
   */
  @NonNull
  public final TwoLineWithChevronKtln item;

  private TarriffAdapterElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwoLineWithChevronKtln item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TarriffAdapterElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarriffAdapterElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root rather than parent. A true attachToParent needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.tarriff_adapter_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarriffAdapterElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.item;
      TwoLineWithChevronKtln item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException, which
      // happens only after item was found.
      return new TarriffAdapterElementBinding((ConstraintLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
