/*
 * Turns touches on a MySurface into slider and calculator updates. Each event is converted to
 * view-local coordinates and moves the slider. The slider's new position then goes to the angle
 * calculator when one is set, and the surface redraws. An ACTION_UP also fires the ActionUp
 * callbacks.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.touchListener;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zenrorio.smarthome.device.control.picker.circle.Density;
import com.zenrorio.smarthome.device.control.picker.circle.actionup.ActionUp;
import com.zenrorio.smarthome.device.control.picker.circle.util.CoordHolder;
import com.zenrorio.smarthome.device.control.picker.circleNew.MySurface;

public class CirclePickerOnTouchListener<T> implements View.OnTouchListener {
    private final MySurface surface;
    private final float paddingClickX = 25f * Density.getDensity();
    private final float paddingClickY = 55f * Density.getDensity();
    private final ActionUp<T> actionUp;

    public CirclePickerOnTouchListener(MySurface surfaceView, ActionUp<T> actionUp) {
        this.surface = surfaceView;
        this.actionUp = actionUp;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getActionMasked();
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);

        final float rawX = event.getRawX();
        final float rawY = event.getRawY();
        // Screen position minus the view's on-screen origin gives local coordinates: a view at
        // (100, 300) touched at raw (250, 420) yields (150, 120).
        final float xInner = rawX - xy[0];
        final float yInner = rawY - xy[1];
        surface.getCircleOutside();
        surface.getCircleOutside().getRadius();
        switch (action) {
            // Callbacks run before this event's position update below, so they see the values from
            // the previous move.
            case MotionEvent.ACTION_UP:
                Log.d("ActionsCheck", "Action up");
                this.actionUp.callCallbacks();
                break;
            // Cancel and outside events are only logged; no release callbacks fire.
            case MotionEvent.ACTION_CANCEL:
                Log.d("ActionsCheck", "Action cancel");
                break;
            case MotionEvent.ACTION_OUTSIDE:
                Log.d("ActionsCheck", "Action outside");
                break;
        }

        // Runs for every action, including down, move and cancel, so the slider follows the
        // finger.
        surface.getSlider().calculatePositionAndRadius((int) xInner, (int) yInner);
        // Without an angle calculator the slider still moves but no value is computed.
        if (surface.getAngleCalculator() != null) {
            surface.getAngleCalculator().calculateBasedOnPosition(new CoordHolder(surface.getSlider().getxPosition(), surface.getSlider().getyPosition()));
        }

        surface.invalidate();

        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }
}
