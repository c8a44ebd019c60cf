/*
 * View binding for layout_onboarding: a ConstraintLayout root with one ViewOnboarding child,
 * onBoardingDashboard. Both inflate overloads end in bind. bind builds the binding only if that
 * child is found; otherwise it throws a NullPointerException naming the missing id.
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
import com.zenrorio.smarthome.utils.onboarding.manager.ViewOnboarding;

public final class LayoutOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewOnboarding onBoardingDashboard;

  private LayoutOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewOnboarding onBoardingDashboard) {
    this.rootView = rootView;
    this.onBoardingDashboard = onBoardingDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.layout_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onBoardingDashboard;
      // The lookup is generic, so its result is cast to ViewOnboarding by assignment; a view of
      // another type under this id would fail the cast.
      ViewOnboarding onBoardingDashboard = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingDashboard == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new LayoutOnboardingBinding((ConstraintLayout) rootView, onBoardingDashboard);
    }
    // The only id that can reach this point is onBoardingDashboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
