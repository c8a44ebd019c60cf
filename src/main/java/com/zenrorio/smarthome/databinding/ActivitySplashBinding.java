/*
 * Binds the activity_splash layout, whose RelativeLayout root contains a single required progress
 * bar. inflate creates the tree and hands its root to bind. bind finds the bar by id and returns a
 * binding holding both references, or throws naming that id if the bar is absent.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbPushCommandProgressBar;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbPushCommandProgressBar) {
    this.rootView = rootView;
    this.pbPushCommandProgressBar = pbPushCommandProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, so a null
    // parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbPushCommandProgressBar;
      ProgressBar pbPushCommandProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbPushCommandProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, pbPushCommandProgressBar);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
