/*
 * Binds the fr_control_siren_new layout: a chevron image, five container layouts, a SwitchCompat
 * and seven text views are exposed as final fields. inflate inflates the layout and passes its
 * root to bind. bind checks fourteen ids in declaration order and constructs the instance only
 * when every one is found. On the first missing id, bind stops and throws a NullPointerException
 * naming it, so later ids are never searched. The class neither reads nor changes view state.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrControlSirenNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChevronRight;

  /**
   * A ConstraintLayout inside the root and distinct from rootView. Both have the same type, so
   * getRoot and this field are not interchangeable.
   */
  @NonNull
  public final ConstraintLayout prSirenControlContainer;

  /**
   * Declared as LinearLayout; the view under this id must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSirenControlContainer;

  /**
   * Each RelativeLayout container is bound by its own id. bind does not check that the text views
   * are nested inside the containers, because each lookup searches the whole tree under the root.
   */
  @NonNull
  public final RelativeLayout rlSirenSoundDurationContainer;

  @NonNull
  public final RelativeLayout rlSirenSoundLvlContainer;

  @NonNull
  public final RelativeLayout rlSirenStrobeContainer;

  /**
   * This is an AppCompat SwitchCompat, not the platform Switch, and neither type extends the
   * other. A platform Switch under this id would therefore fail the cast.
   */
  @NonNull
  public final SwitchCompat swSirenStrobeSwitch;

  /**
   * Start and stop are plain TextViews. This binding attaches no listeners, so any click behaviour
   * is set by the code that holds the binding.
   */
  @NonNull
  public final TextView tvSirenControlBtnStart;

  @NonNull
  public final TextView tvSirenControlBtnStop;

  @NonNull
  public final TextView tvSirenSoundDurPrim;

  @NonNull
  public final TextView tvSirenSoundDurSec;

  @NonNull
  public final TextView tvSirenSoundLvlPrim;

  @NonNull
  public final TextView tvSirenSoundLvlSec;

  @NonNull
  public final TextView tvSirenStrobePim;

  private FrControlSirenNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChevronRight, @NonNull ConstraintLayout prSirenControlContainer,
      @NonNull LinearLayout rlSirenControlContainer,
      @NonNull RelativeLayout rlSirenSoundDurationContainer,
      @NonNull RelativeLayout rlSirenSoundLvlContainer,
      @NonNull RelativeLayout rlSirenStrobeContainer, @NonNull SwitchCompat swSirenStrobeSwitch,
      @NonNull TextView tvSirenControlBtnStart, @NonNull TextView tvSirenControlBtnStop,
      @NonNull TextView tvSirenSoundDurPrim, @NonNull TextView tvSirenSoundDurSec,
      @NonNull TextView tvSirenSoundLvlPrim, @NonNull TextView tvSirenSoundLvlSec,
      @NonNull TextView tvSirenStrobePim) {
    this.rootView = rootView;
    this.ivChevronRight = ivChevronRight;
    this.prSirenControlContainer = prSirenControlContainer;
    this.rlSirenControlContainer = rlSirenControlContainer;
    this.rlSirenSoundDurationContainer = rlSirenSoundDurationContainer;
    this.rlSirenSoundLvlContainer = rlSirenSoundLvlContainer;
    this.rlSirenStrobeContainer = rlSirenStrobeContainer;
    this.swSirenStrobeSwitch = swSirenStrobeSwitch;
    this.tvSirenControlBtnStart = tvSirenControlBtnStart;
    this.tvSirenControlBtnStop = tvSirenControlBtnStop;
    this.tvSirenSoundDurPrim = tvSirenSoundDurPrim;
    this.tvSirenSoundDurSec = tvSirenSoundDurSec;
    this.tvSirenSoundLvlPrim = tvSirenSoundLvlPrim;
    this.tvSirenSoundLvlSec = tvSirenSoundLvlSec;
    this.tvSirenStrobePim = tvSirenStrobePim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrControlSirenNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrControlSirenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation pattern as the other bindings: the inflater never attaches the root, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fr_control_siren_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrControlSirenNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order matches the field order. If tvSirenSoundDurSec and tvSirenStrobePim are
      // both missing, the message names tvSirenSoundDurSec, because it is searched first and
      // tvSirenStrobePim is never reached.
      id = R.id.ivChevronRight;
      ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRight == null) {
        break missingId;
      }

      id = R.id.prSirenControlContainer;
      ConstraintLayout prSirenControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (prSirenControlContainer == null) {
        break missingId;
      }

      id = R.id.rlSirenControlContainer;
      LinearLayout rlSirenControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSirenControlContainer == null) {
        break missingId;
      }

      id = R.id.rlSirenSoundDurationContainer;
      RelativeLayout rlSirenSoundDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSirenSoundDurationContainer == null) {
        break missingId;
      }

      id = R.id.rlSirenSoundLvlContainer;
      RelativeLayout rlSirenSoundLvlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSirenSoundLvlContainer == null) {
        break missingId;
      }

      id = R.id.rlSirenStrobeContainer;
      RelativeLayout rlSirenStrobeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSirenStrobeContainer == null) {
        break missingId;
      }

      id = R.id.swSirenStrobeSwitch;
      // A view with this id that is not a SwitchCompat passes the null check but throws
      // ClassCastException at this assignment.
      SwitchCompat swSirenStrobeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swSirenStrobeSwitch == null) {
        break missingId;
      }

      id = R.id.tvSirenControlBtnStart;
      TextView tvSirenControlBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenControlBtnStart == null) {
        break missingId;
      }

      id = R.id.tvSirenControlBtnStop;
      TextView tvSirenControlBtnStop = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenControlBtnStop == null) {
        break missingId;
      }

      id = R.id.tvSirenSoundDurPrim;
      TextView tvSirenSoundDurPrim = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenSoundDurPrim == null) {
        break missingId;
      }

      id = R.id.tvSirenSoundDurSec;
      TextView tvSirenSoundDurSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenSoundDurSec == null) {
        break missingId;
      }

      id = R.id.tvSirenSoundLvlPrim;
      TextView tvSirenSoundLvlPrim = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenSoundLvlPrim == null) {
        break missingId;
      }

      id = R.id.tvSirenSoundLvlSec;
      TextView tvSirenSoundLvlSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenSoundLvlSec == null) {
        break missingId;
      }

      id = R.id.tvSirenStrobePim;
      TextView tvSirenStrobePim = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenStrobePim == null) {
        break missingId;
      }

      // Fourteen arguments go in constructor order, and seven of them are TextViews. A swap
      // between any two of those compiles and silently binds a field to the wrong view.
      return new FrControlSirenNewBinding((ConstraintLayout) rootView, ivChevronRight,
          prSirenControlContainer, rlSirenControlContainer, rlSirenSoundDurationContainer,
          rlSirenSoundLvlContainer, rlSirenStrobeContainer, swSirenStrobeSwitch,
          tvSirenControlBtnStart, tvSirenControlBtnStop, tvSirenSoundDurPrim, tvSirenSoundDurSec,
          tvSirenSoundLvlPrim, tvSirenSoundLvlSec, tvSirenStrobePim);
    }
    // id holds the one lookup that failed, since the break skips every later assignment. That id's
    // resource name completes the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
