package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenrorio.smarthome.R;

/**
 * A view binding object class for the layout <code>fr_keyfob_btn_setup_new.xml</code>.
 * <p>
 * Using the <code>FrKeyfobBtnSetupNewBinding.inflate(...)</code> method
 * we can create an instance of this view binding class. Use this binding object
 * to access the corresponding layout views.
 */
public final class FrKeyfobBtnSetupNewBinding implements ViewBinding {
  /**
   * Root of the layout (<code>ConstraintLayout</code>).
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final TabLayout tlKeyfobBtnSetup;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final ViewPager2 vpKeyfobBtnSetup;

  /**
   * Private; instances come only from bind, after both views have passed their null checks.
   */
  private FrKeyfobBtnSetupNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlKeyfobBtnSetup, @NonNull ViewPager2 vpKeyfobBtnSetup) {
    this.rootView = rootView;
    this.tlKeyfobBtnSetup = tlKeyfobBtnSetup;
    this.vpKeyfobBtnSetup = vpKeyfobBtnSetup;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding object corresponding to the layout <code>R.layout.fr_keyfob_btn_setup_new</code>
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
  public static FrKeyfobBtnSetupNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params, so its layout_
    // attributes are ignored.
    View rootView = inflater.inflate(R.layout.fr_keyfob_btn_setup_new, null, false);
    return FrKeyfobBtnSetupNewBinding.bind(rootView);
  }

  /**
   * Inflates the view binding object corresponding to the layout <code>R.layout.fr_keyfob_btn_setup_new</code>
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
  public static FrKeyfobBtnSetupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so the inflater returns this layout's root; attaching with true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fr_keyfob_btn_setup_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the corresponding views of the layout <code>R.layout.fr_keyfob_btn_setup_new</code>.
   * This method uses <code>rootView</code> as a view from which the binding process should begin.
   * A <code>NullPointerException</code> naming the missing ID is thrown if a required view is absent.
   *
   * @param rootView The root view upon which to start binding the layout.
   *
   * @return The newly created view binding object.
   */
  @NonNull
  public static FrKeyfobBtnSetupNewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming whichever of the two views was absent first, tab layout before
    // pager.
    missingId: {
      id = R.id.tlKeyfobBtnSetup;
      TabLayout tlKeyfobBtnSetup = ViewBindings.findChildViewById(rootView, id);
      if (tlKeyfobBtnSetup == null) {
        break missingId;
      }

      id = R.id.vpKeyfobBtnSetup;
      // bind only finds the TabLayout and the ViewPager2; nothing here links them to each other.
      ViewPager2 vpKeyfobBtnSetup = ViewBindings.findChildViewById(rootView, id);
      if (vpKeyfobBtnSetup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, not the
      // missing-ID message.
      return new FrKeyfobBtnSetupNewBinding((ConstraintLayout) rootView, tlKeyfobBtnSetup,
          vpKeyfobBtnSetup);
    }
    // Reached only through a break; the message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
