/*
 * Binds the fragment_wifi_list layout, which has a constraint-layout root, to an object holding
 * its guideline, progress bar, recycler view and two text views. inflate creates the views and
 * forwards them to bind. bind looks up the five children in order and leaves the labeled block at
 * the first one that is absent, turning its id into a resource name for a NullPointerException
 * message. Only a complete set reaches the private constructor, so no public field is null on a
 * built instance.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentWifiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is looked up and checked like any other child. Removing it from the layout makes
   * bind fail even though it draws nothing.
   */
  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final ProgressBar pgWifiList;

  @NonNull
  public final RecyclerView rcWifiList;

  @NonNull
  public final TextView tvWifiListSubtitle;

  @NonNull
  public final TextView tvWifiListTitle;

  private FragmentWifiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glTitleTop, @NonNull ProgressBar pgWifiList,
      @NonNull RecyclerView rcWifiList, @NonNull TextView tvWifiListSubtitle,
      @NonNull TextView tvWifiListTitle) {
    this.rootView = rootView;
    this.glTitleTop = glTitleTop;
    this.pgWifiList = pgWifiList;
    this.rcWifiList = rcWifiList;
    this.tvWifiListSubtitle = tvWifiListSubtitle;
    this.tvWifiListTitle = tvWifiListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout_ attributes get no container
    // to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rcWifiList is missing, glTitleTop and pgWifiList are found first and id is left at
   * R.id.rcWifiList. The two text views are never searched, and the message ends with that id's
   * resource name.
   */
  @NonNull
  public static FragmentWifiListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.glTitleTop;
      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (glTitleTop == null) {
        break missingId;
      }

      id = R.id.pgWifiList;
      ProgressBar pgWifiList = ViewBindings.findChildViewById(rootView, id);
      if (pgWifiList == null) {
        break missingId;
      }

      id = R.id.rcWifiList;
      RecyclerView rcWifiList = ViewBindings.findChildViewById(rootView, id);
      if (rcWifiList == null) {
        break missingId;
      }

      id = R.id.tvWifiListSubtitle;
      TextView tvWifiListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiListSubtitle == null) {
        break missingId;
      }

      id = R.id.tvWifiListTitle;
      TextView tvWifiListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiListTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new FragmentWifiListBinding((ConstraintLayout) rootView, glTitleTop, pgWifiList,
          rcWifiList, tvWifiListSubtitle, tvWifiListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
