/*
 * Wraps the fragment_peripheral_main_holder layout, a ConstraintLayout holding a tab strip and a
 * ViewPager2, in a binding with one final field for each. inflate builds the tree and bind fetches
 * both children by id. bind returns only when both are present; otherwise it throws with the name
 * of the first absent one. The binding only holds the views; linking the tabs to the pager is left
 * to callers.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenrorio.smarthome.R;

public final class FragmentPeripheralMainHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutTest;

  @NonNull
  public final ViewPager2 viewPagerTest;

  private FragmentPeripheralMainHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutTest, @NonNull ViewPager2 viewPagerTest) {
    this.rootView = rootView;
    this.tabLayoutTest = tabLayoutTest;
    this.viewPagerTest = viewPagerTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeripheralMainHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeripheralMainHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_peripheral_main_holder, parent, false);
    // Attaching calls addView on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeripheralMainHolderBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.tabLayoutTest;
      TabLayout tabLayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTest == null) {
        break missingId;
      }

      id = R.id.viewPagerTest;
      ViewPager2 viewPagerTest = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTest == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentPeripheralMainHolderBinding((ConstraintLayout) rootView, tabLayoutTest,
          viewPagerTest);
    }
    // If tabLayoutTest is missing, the break happens before viewPagerTest is looked up, so only
    // tabLayoutTest is named even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
