/*
 * Wraps the views of the fragment_mode_edit layout so callers reach them as typed fields instead
 * of repeated id lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind finds each required child by id, wraps each included sub-layout in its own binding object,
 * and hands everything to the private constructor. If the layout lacks any required child, bind
 * throws, so a returned instance has every field set. Callers read the public fields and place
 * getRoot into the screen.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding keeps pointing at the same views for its whole life.
 */
public final class FragmentModeEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonDeleteWithDividerBinding inDelete;

  /**
   * Both activation fields share one binding type because the same included layout appears twice;
   * they are told apart only by the id each one is looked up under in bind.
   */
  @NonNull
  public final ModeEditActivationLayoutBinding inModeEditActivationLayout;

  @NonNull
  public final ModeEditActivationLayoutBinding inModeEditDeActivationLayout;

  @NonNull
  public final FragmentScheduleEnableBinding inModeEditEnableSchedule;

  @NonNull
  public final FragmentScheduleWeekdayBinding inModeEditScheduleWeekday;

  @NonNull
  public final ScrollView svModeEdit;

  private FragmentModeEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonDeleteWithDividerBinding inDelete,
      @NonNull ModeEditActivationLayoutBinding inModeEditActivationLayout,
      @NonNull ModeEditActivationLayoutBinding inModeEditDeActivationLayout,
      @NonNull FragmentScheduleEnableBinding inModeEditEnableSchedule,
      @NonNull FragmentScheduleWeekdayBinding inModeEditScheduleWeekday,
      @NonNull ScrollView svModeEdit) {
    this.rootView = rootView;
    this.inDelete = inDelete;
    this.inModeEditActivationLayout = inModeEditActivationLayout;
    this.inModeEditDeActivationLayout = inModeEditDeActivationLayout;
    this.inModeEditEnableSchedule = inModeEditEnableSchedule;
    this.inModeEditScheduleWeekday = inModeEditScheduleWeekday;
    this.svModeEdit = svModeEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached,
    // so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with true would return the parent
    // rather than the layout root, and bind needs the root to find the children.
    View root = inflater.inflate(R.layout.fragment_mode_edit, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModeEditBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.inDelete;
      View inDelete = ViewBindings.findChildViewById(rootView, id);
      if (inDelete == null) {
        break missingId;
      }
      // The included view gets its own binding, whose bind may throw if that sub-layout lacks one
      // of its own required children; the lookups below then never run.
      ButtonDeleteWithDividerBinding binding_inDelete = ButtonDeleteWithDividerBinding.bind(inDelete);

      id = R.id.inModeEditActivationLayout;
      View inModeEditActivationLayout = ViewBindings.findChildViewById(rootView, id);
      if (inModeEditActivationLayout == null) {
        break missingId;
      }
      ModeEditActivationLayoutBinding binding_inModeEditActivationLayout = ModeEditActivationLayoutBinding.bind(inModeEditActivationLayout);

      id = R.id.inModeEditDeActivationLayout;
      View inModeEditDeActivationLayout = ViewBindings.findChildViewById(rootView, id);
      if (inModeEditDeActivationLayout == null) {
        break missingId;
      }
      ModeEditActivationLayoutBinding binding_inModeEditDeActivationLayout = ModeEditActivationLayoutBinding.bind(inModeEditDeActivationLayout);

      id = R.id.inModeEditEnableSchedule;
      View inModeEditEnableSchedule = ViewBindings.findChildViewById(rootView, id);
      if (inModeEditEnableSchedule == null) {
        break missingId;
      }
      FragmentScheduleEnableBinding binding_inModeEditEnableSchedule = FragmentScheduleEnableBinding.bind(inModeEditEnableSchedule);

      id = R.id.inModeEditScheduleWeekday;
      View inModeEditScheduleWeekday = ViewBindings.findChildViewById(rootView, id);
      if (inModeEditScheduleWeekday == null) {
        break missingId;
      }
      FragmentScheduleWeekdayBinding binding_inModeEditScheduleWeekday = FragmentScheduleWeekdayBinding.bind(inModeEditScheduleWeekday);

      id = R.id.svModeEdit;
      // This lookup's result becomes the field itself, typed as ScrollView, with no nested
      // binding.
      ScrollView svModeEdit = ViewBindings.findChildViewById(rootView, id);
      if (svModeEdit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentModeEditBinding((RelativeLayout) rootView, binding_inDelete,
          binding_inModeEditActivationLayout, binding_inModeEditDeActivationLayout,
          binding_inModeEditEnableSchedule, binding_inModeEditScheduleWeekday, svModeEdit);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view in lookup order; for example, if inDelete is found but
    // inModeEditActivationLayout is not, the text ends with that view's resource name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
