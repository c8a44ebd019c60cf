/*
 * Holds typed references to a layout whose root is a FrameLayout holding an image, a SurfaceView
 * and a text view. The inflate overloads build the tree from the layout resource and pass its root
 * to bind. bind finds each view by id and throws with the resource name of the first one missing.
 */
package com.jalbenia.authorization.horizont.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenia.authorization.horizont.R;

public final class FragmentQrScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView2;

  /**
   * SurfaceView draws into a separate surface, so its content is not part of the normal view
   * drawing pass.
   */
  @NonNull
  public final SurfaceView surfaceQRScanner;

  @NonNull
  public final TextView textView2;

  private FragmentQrScannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView2,
      @NonNull SurfaceView surfaceQRScanner, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.surfaceQRScanner = surfaceQRScanner;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type, matching this layout's root, unlike the ConstraintLayout roots
    // of the sibling screens.
    return rootView;
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params so that the root itself is returned; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is stored before each lookup so that after a break it names the first view that was not
      // found.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.surfaceQRScanner;
      SurfaceView surfaceQRScanner = ViewBindings.findChildViewById(rootView, id);
      if (surfaceQRScanner == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentQrScannerBinding((FrameLayout) rootView, imageView2, surfaceQRScanner,
          textView2);
    }
    // Reached only through a break; getResourceName yields the id's package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
