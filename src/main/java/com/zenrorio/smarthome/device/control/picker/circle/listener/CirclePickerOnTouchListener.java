/*
 * Turns touches on the picker surface into slider movement and a circle percentage, and fires
 * release callbacks. Each event's raw screen coordinates are made relative to the view. They are
 * then checked against a square around the outer circle, enlarged on every side by a fixed margin.
 * Only touches inside that square move the slider, feed the slider's resulting position to the
 * surface's angle calculator and redraw. A finger lift runs the ActionUp callbacks whether or not
 * it landed inside the square.
 */
package com.zenrorio.smarthome.device.control.picker.circle.listener;

import android.view.MotionEvent;
import android.view.View;

import com.zenrorio.smarthome.device.control.picker.circle.actionup.ActionUp;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.circle.AbstractCircleDrawable;
import com.zenrorio.smarthome.device.control.picker.circle.util.CoordHolder;
import com.zenrorio.smarthome.device.control.picker.circle.view.MySurface;

public class CirclePickerOnTouchListener<T> implements View.OnTouchListener {
  private final MySurface surface;
  private final ActionUp<T> actionUp;

  /**
   * Область нажатия с каждой стороны круга в пикселях
   */
  private final int paddingClick = 100;

  public CirclePickerOnTouchListener(MySurface surface, ActionUp<T> actionUp) {
    this.surface = surface;
    this.actionUp = actionUp;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int maskedAction = event.getActionMasked();

    // Raw coordinates are screen-based, so subtracting the view's on-screen origin gives
    // view-local values comparable with the circle centre.
    int[] locationPicker = new int[2];
    v.getLocationOnScreen(locationPicker);

    float rawX = event.getRawX();
    float rawY = event.getRawY();
    float relativeX = rawX - locationPicker[0];
    float relativeY = rawY - locationPicker[1];

    AbstractCircleDrawable circleOutside = surface.getCircleOutside();

    int radiusOutside = surface.getCircleOutside().getRadius();

    if (circleOutside.getxCenter() - radiusOutside - paddingClick < relativeX
        && circleOutside.getxCenter() + radiusOutside + paddingClick > relativeX
        && circleOutside.getyCenter() - radiusOutside - paddingClick < relativeY
        && circleOutside.getyCenter() + radiusOutside + paddingClick > relativeY) { //if target in circle outside
      surface.getSlider().calculatePosition((int) relativeX, (int) relativeY);
      surface.getAngleCalculator().calculatePercentage(
          new CoordHolder(surface.getSlider().getxPosition(), surface.getSlider().getyPosition()));
      surface.invalidate();
    }
    if (maskedAction == MotionEvent.ACTION_UP) {
      actionUp.callCallbacks();
    }

    return true;
  }
}
