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

/**
 * A view binding object class for the layout <code>fr_event_list.xml</code>.
 * <p>
 * Using the <code>FrEventListBinding.inflate(...)</code> method
 * we can create an instance of this view binding class. Use this binding object
 * to access the corresponding layout views.
 */
public final class FrEventListBinding implements ViewBinding {
  /**
   * Root of the layout (<code>FrameLayout</code>).
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final EmptyStateTemplateBinding inEventListEmptyState;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final RecyclerView rwEventList;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final SwipeRefreshLayout srlContainer;

  /**
   * Only bind calls this constructor, so the included empty-state binding and both views are never
   * null.
   */
  private FrEventListBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateTemplateBinding inEventListEmptyState,
      @NonNull RecyclerView rwEventList, @NonNull SwipeRefreshLayout srlContainer) {
    this.rootView = rootView;
    this.inEventListEmptyState = inEventListEmptyState;
    this.rwEventList = rwEventList;
    this.srlContainer = srlContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding object corresponding to the layout <code>R.layout.fr_event_list</code>
   * without a parent.
   *
   * @param inflater The <code>LayoutInflater</code> object that can be used to inflate
   * any views in the layout.
   *
   * @return The newly created view binding object.
   *
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static FrEventListBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fr_event_list, null, false);
    return FrEventListBinding.bind(rootView);
  }

  /**
   * Inflates the view binding object corresponding to the layout <code>R.layout.fr_event_list</code>
   * and binds its views.
   *
   * @param inflater The <code>LayoutInflater</code> object that can be used to inflate
   * any views in the layout.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the <code>parent</code>
   * parameter.
   * @return The newly created view binding object.
   *
   * @see #bind(View)
   */
  @NonNull
  public static FrEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with true would return the parent, so the root is attached by hand below and bind
    // still starts from the root.
    View root = inflater.inflate(R.layout.fr_event_list, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the corresponding views of the layout <code>R.layout.fr_event_list</code>.
   * This method uses <code>rootView</code> as a view from which the binding process should begin.
   * A <code>NullPointerException</code> naming the missing ID is thrown if a required view is absent.
   *
   * @param rootView The root view upon which to start binding the layout.
   *
   * @return The newly created view binding object.
   */
  @NonNull
  public static FrEventListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view, and id keeps that view's ID for the message after the
    // block.
    missingId: {
      id = R.id.inEventListEmptyState;
      View inEventListEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (inEventListEmptyState == null) {
        break missingId;
      }
      // The empty-state include is bound before rwEventList and srlContainer are looked up. A
      // fault inside the template therefore throws before those two are checked.
      EmptyStateTemplateBinding binding_inEventListEmptyState = EmptyStateTemplateBinding.bind(inEventListEmptyState);

      id = R.id.rwEventList;
      // rwEventList is searched from rootView, not from srlContainer, so it may sit anywhere below
      // the root.
      RecyclerView rwEventList = ViewBindings.findChildViewById(rootView, id);
      if (rwEventList == null) {
        break missingId;
      }

      id = R.id.srlContainer;
      SwipeRefreshLayout srlContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs last; any other root type fails with a ClassCastException.
      return new FrEventListBinding((FrameLayout) rootView, binding_inEventListEmptyState,
          rwEventList, srlContainer);
    }
    // getResourceName throws Resources.NotFoundException if id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
