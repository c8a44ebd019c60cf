/*
 * Holds typed references to the views of one screen layout: a radio group with three radio
 * buttons, a description text and an included subheader. Both inflate overloads build the view
 * tree from the layout resource and hand its root to bind. bind looks up each required child by
 * id, wraps the included subheader in its own binding and builds the instance. A missing view
 * stops it with an exception that names the id. All references are final and set once, so they
 * stay tied to the view tree that was bound.
 */
package com.jalbenia.authorization.horizont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.style.common.databinding.SubheaderNewBinding;
import com.jalbenia.authorization.horizont.R;

public final class FragmentCreateInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbFiveMinutes;

  @NonNull
  public final AppCompatRadioButton rbInfinity;

  @NonNull
  public final AppCompatRadioButton rbSevenDays;

  @NonNull
  public final RadioGroup rgPeriodInvite;

  @NonNull
  public final TextView tvDescribeInvite;

  /**
   * Binding object for an included layout rather than a plain view; its own child views are
   * reached through it.
   */
  @NonNull
  public final SubheaderNewBinding tvNameRc;

  private FragmentCreateInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rbFiveMinutes, @NonNull AppCompatRadioButton rbInfinity,
      @NonNull AppCompatRadioButton rbSevenDays, @NonNull RadioGroup rgPeriodInvite,
      @NonNull TextView tvDescribeInvite, @NonNull SubheaderNewBinding tvNameRc) {
    this.rootView = rootView;
    this.rbFiveMinutes = rbFiveMinutes;
    this.rbInfinity = rbInfinity;
    this.rbSevenDays = rbSevenDays;
    this.rgPeriodInvite = rgPeriodInvite;
    this.tvDescribeInvite = tvDescribeInvite;
    this.tvNameRc = tvNameRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below so that inflate returns the layout root, which bind needs, instead of the parent. When
    // attachToParent is true a non-null parent is required, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_create_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id of the first
      // missing view, which the code after the block reports.
      id = R.id.rbFiveMinutes;
      AppCompatRadioButton rbFiveMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rbFiveMinutes == null) {
        break missingId;
      }

      id = R.id.rbInfinity;
      AppCompatRadioButton rbInfinity = ViewBindings.findChildViewById(rootView, id);
      if (rbInfinity == null) {
        break missingId;
      }

      id = R.id.rbSevenDays;
      AppCompatRadioButton rbSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (rbSevenDays == null) {
        break missingId;
      }

      id = R.id.rgPeriodInvite;
      RadioGroup rgPeriodInvite = ViewBindings.findChildViewById(rootView, id);
      if (rgPeriodInvite == null) {
        break missingId;
      }

      id = R.id.tvDescribeInvite;
      TextView tvDescribeInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeInvite == null) {
        break missingId;
      }

      id = R.id.tvNameRc;
      View tvNameRc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRc == null) {
        break missingId;
      }
      // The include's root is found by its include id and passed to the subheader binding, which
      // checks its own children in turn.
      SubheaderNewBinding binding_tvNameRc = SubheaderNewBinding.bind(tvNameRc);

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentCreateInviteBinding((ConstraintLayout) rootView, rbFiveMinutes,
          rbInfinity, rbSevenDays, rgPeriodInvite, tvDescribeInvite, binding_tvNameRc);
    }
    // Reached only through a break, since the block ends in a return; getResourceName turns the
    // numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
