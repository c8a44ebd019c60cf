/*
 * Binds the license layout, a ConstraintLayout holding a WebView, to typed fields. You can either
 * inflate the layout or pass an existing root to bind. Both paths end in bind, which looks up the
 * WebView and fails at once with the missing view's resource name if it is absent.
 */
package com.zenrorio.smarthome.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.common.R;

public final class LayoutLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webViewLicense;

  private LayoutLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewLicense) {
    this.rootView = rootView;
    this.webViewLicense = webViewLicense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, with attachment off. When attachToParent
    // is true the view is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.webViewLicense;
      WebView webViewLicense = ViewBindings.findChildViewById(rootView, id);
      if (webViewLicense == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutLicenseBinding((ConstraintLayout) rootView, webViewLicense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
