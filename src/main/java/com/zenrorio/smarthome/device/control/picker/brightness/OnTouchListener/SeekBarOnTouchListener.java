/*
 * Turns raw touch events on the seek view into view-local coordinates and passes those near the
 * arc's circle to the view's click handling, redrawing when it reports a change. On ACTION_UP it
 * first fires the shared ActionUp callbacks, whether or not the touch is inside the circle's box.
 * The ParamHolder is read from the view on every event, so nothing happens until the view's init
 * operation has set one.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.OnTouchListener;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zenrorio.smarthome.device.control.picker.brightness.Utils.ParamHolder;
import com.zenrorio.smarthome.device.control.picker.brightness.View.SeekBarInitializer;
import com.zenrorio.smarthome.device.control.picker.brightness.View.SeekProgressBarView;
import com.zenrorio.smarthome.device.control.picker.circle.Density;
import com.zenrorio.smarthome.device.control.picker.circle.actionup.ActionUp;

public class SeekBarOnTouchListener implements View.OnTouchListener {
    /**
     * Scaled by screen density, so the touch box reaches 50 dp beyond the circle radius on each
     * side.
     */
    private final float paddingClick = 50f * Density.getDensity();
    private final ActionUp<SeekBarInitializer> actionUp;
    private final SeekProgressBarView surface;

    public SeekBarOnTouchListener(SeekProgressBarView surface, ActionUp<SeekBarInitializer> actionUp) {
        this.actionUp = actionUp;
        this.surface = surface;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getActionMasked();

        // Subtracting the view's on-screen origin from the raw screen coordinates gives
        // coordinates relative to the view's top-left, the same frame as the ParamHolder center;
        // e.g. raw x 300 with the view at x 100 gives 100.
        int[] viewLocation = new int[2];
        v.getLocationOnScreen(viewLocation);
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        rawX -= viewLocation[0];
        rawY -= viewLocation[1];

        ParamHolder paramHolder = surface.getParamHolder();
        // Still consumes the event, so the gesture keeps being delivered here once layout has run.
        if (paramHolder == null)
            return true;

        int radiusCircle = paramHolder.getRadiusCircle();

        if (action == MotionEvent.ACTION_UP) {
            Log.d("ActionsCheck", "Action up");
            actionUp.callCallbacks();
        }

        // Square hit box centered on the circle, half-side radius plus padding; the comparisons
        // are strict, so points exactly on the edge are ignored.
        if ((paramHolder.getxCenter() - radiusCircle - paddingClick < rawX) && (paramHolder.getxCenter() + radiusCircle + paddingClick > rawX)) {
            if ((paramHolder.getyCenter() - radiusCircle - paddingClick < rawY) && (paramHolder.getyCenter() + radiusCircle + paddingClick > rawY)) {
                if (surface.handleClick((int) rawX, (int) rawY))
                    surface.invalidate();
            }
        }
        // Always returns true so later MOVE and UP events of the same gesture keep arriving.
        return true;
    }


}
