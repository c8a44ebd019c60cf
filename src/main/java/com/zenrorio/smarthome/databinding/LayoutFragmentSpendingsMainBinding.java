/*
 * Binds the main spendings screen: an included empty-state layout, a tab strip and a ViewPager2,
 * all under a ConstraintLayout root that is also exposed as layoutMain. bind resolves the include
 * through LayoutEmptyStateBinding.bind, takes layoutMain from the root and then looks up the tabs
 * and pager. Both inflate overloads end in bind, so a returned object has every part.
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

public final class LayoutFragmentSpendingsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included empty-state layout; its title, subtitle, image and guidelines
   * are reached through it.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyStateView;

  /**
   * The same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TabLayout tabLayoutTest;

  @NonNull
  public final ViewPager2 viewPagerTest;

  private LayoutFragmentSpendingsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyStateBinding emptyStateView, @NonNull ConstraintLayout layoutMain,
      @NonNull TabLayout tabLayoutTest, @NonNull ViewPager2 viewPagerTest) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.layoutMain = layoutMain;
    this.tabLayoutTest = tabLayoutTest;
    this.viewPagerTest = viewPagerTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentSpendingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSpendingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, with parent used only for layout params; true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fragment_spendings_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentSpendingsMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.emptyStateView;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // The nested bind casts the include's root to ConstraintLayout and requires its five
      // children, so a missing glImageBottom inside the include throws with that inner id before
      // tabLayoutTest is even checked.
      LayoutEmptyStateBinding binding_emptyStateView = LayoutEmptyStateBinding.bind(emptyStateView);

      // Taken by cast from the root, since findChildViewById never matches the root itself; id is
      // left unchanged, so a later failure still names its own lookup.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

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

      return new LayoutFragmentSpendingsMainBinding((ConstraintLayout) rootView,
          binding_emptyStateView, layoutMain, tabLayoutTest, viewPagerTest);
    }
    // With the tab strip missing, id was last set to R.id.tabLayoutTest, so the message ends in
    // ":id/tabLayoutTest".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
