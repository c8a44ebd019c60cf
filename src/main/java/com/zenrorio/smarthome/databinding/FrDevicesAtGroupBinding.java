package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

/**
 * A view binding object class for the layout <code>fr_devices_at_group.xml</code>.
 * <p>
 * Using the <code>FrDevicesAtGroupBinding.inflate(...)</code> method
 * we can create an instance of this view binding class. Use this binding object
 * to access the corresponding layout views.
 */
public final class FrDevicesAtGroupBinding implements ViewBinding {
  /**
   * Root of the layout (<code>LinearLayout</code>).
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final RecyclerView rlDeviceList;

  /**
   * Private; bind is the only caller, after rlDeviceList has been checked for null.
   */
  private FrDevicesAtGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlDeviceList) {
    this.rootView = rootView;
    this.rlDeviceList = rlDeviceList;
  }

  /**
   * The root of this layout is a LinearLayout, unlike the ConstraintLayout roots of the update
   * screens.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding object corresponding to the layout <code>R.layout.fr_devices_at_group</code>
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
  public static FrDevicesAtGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    View rootView = inflater.inflate(R.layout.fr_devices_at_group, null, false);
    return FrDevicesAtGroupBinding.bind(rootView);
  }

  /**
   * Inflates the view binding object corresponding to the layout <code>R.layout.fr_devices_at_group</code>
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
  public static FrDevicesAtGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the inflater returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.fr_devices_at_group, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the corresponding views of the layout <code>R.layout.fr_devices_at_group</code>.
   * This method uses <code>rootView</code> as a view from which the binding process should begin.
   * A <code>NullPointerException</code> naming the missing ID is thrown if a required view is absent.
   *
   * @param rootView The root view upon which to start binding the layout.
   *
   * @return The newly created view binding object.
   */
  @NonNull
  public static FrDevicesAtGroupBinding bind(@NonNull View rootView) {
    // There is only one required view, so the missing-ID error is thrown inline, without a labeled
    // block.
    int id = R.id.rlDeviceList;

    RecyclerView rlDeviceList = ViewBindings.findChildViewById(rootView, id);
    if (rlDeviceList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws a ClassCastException here.
    return new FrDevicesAtGroupBinding((LinearLayout) rootView, rlDeviceList);
  }
}
