/*
 * Runs the shared ActionUp callbacks whenever the number picker's scrolling comes to rest, the
 * picker's counterpart of a finger lift on the circle.
 */
package com.zenrorio.smarthome.device.control.picker.circle.listener;

import android.widget.NumberPicker;

import com.zenrorio.smarthome.device.control.picker.circle.actionup.ActionUp;
import com.zenrorio.smarthome.device.control.picker.circle.view.ViewColorPicker;

public class NumberPickerOnTouchListeners implements NumberPicker.OnScrollListener {
  private final ActionUp<ViewColorPicker> actionUp;

  public NumberPickerOnTouchListeners(ActionUp<ViewColorPicker> actionUp) {
    this.actionUp = actionUp;
  }

  @Override
  public void onScrollStateChange(NumberPicker view, int scrollState) {
    // Only the idle state fires, so fling and touch-scroll phases are ignored.
    if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
      actionUp.callCallbacks();
    }

  }
}
