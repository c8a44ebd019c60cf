/*
 * Binds the fragment_va_command_list layout to an object that holds its root and its one web view.
 * Both inflate overloads end in bind. bind looks up the web view by id and throws a
 * NullPointerException naming that id if it is absent; otherwise the private constructor stores
 * the two references.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentVaCommandListBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final WebView wvVACommandList;

  private FragmentVaCommandListBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull WebView wvVACommandList) {
    this.rootView = rootView;
    this.wvVACommandList = wvVACommandList;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaCommandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaCommandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root. parent only
    // supplies layout parameters, and attaching happens on the next lines, which need a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_va_command_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaCommandListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.wvVACommandList;
      WebView wvVACommandList = ViewBindings.findChildViewById(rootView, id);
      if (wvVACommandList == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a
      // PercentRelativeLayout.
      return new FragmentVaCommandListBinding((PercentRelativeLayout) rootView, wvVACommandList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
