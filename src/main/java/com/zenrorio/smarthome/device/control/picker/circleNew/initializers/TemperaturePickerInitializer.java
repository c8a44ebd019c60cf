/*
 * Builds a color-temperature picker on a MySurface and tracks the selected kelvin value. The
 * constructor settles the starting kelvin, hooks release handling and registers an init operation.
 * Once width and height are known, that operation installs a kelvin calculator, a slider, and a
 * position calculator that maps kelvin to a Y coordinate. Touch drags reach the kelvin calculator,
 * whose listener updates currentKelvin and the result listener when one is set. Each release hands
 * the current kelvin to every action-up callback.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.initializers;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.zenrorio.smarthome.device.control.picker.circle.actionup.ActionUp;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListener;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListenerInt;
import com.zenrorio.smarthome.device.control.picker.circleNew.MySurface;
import com.zenrorio.smarthome.device.control.picker.circleNew.calculator.CoordinateYByKelvinCalculator;
import com.zenrorio.smarthome.device.control.picker.circleNew.calculator.KelvinCalculator;
import com.zenrorio.smarthome.device.control.picker.circleNew.circles.CircleOutsideTemperature;
import com.zenrorio.smarthome.device.control.picker.circleNew.drawables.Slider;
import com.zenrorio.smarthome.device.control.picker.circleNew.drawables.SliderInitializer;
import com.zenrorio.smarthome.device.control.picker.circleNew.touchListener.CirclePickerOnTouchListener;

import java.util.ArrayList;
import java.util.List;

public class TemperaturePickerInitializer extends SurfaceViewInitializer {
    /**
     * Default starting value, 2700 K, used when the constructor gets null.
     */
    private int initValKelvins = 2700;
    private MySurface surfaceView;

    private int currentKelvin;
    private ResultListenerInt resultListenerInt;
    /**
     * Called on each release with the kelvin at that moment, in registration order.
     */
    private final List<ResultListener<Integer>> actionUpCallbacks = new ArrayList<>();
    private ActionUp<TemperaturePickerInitializer> actionUp;

    public TemperaturePickerInitializer(MySurface surfaceView, Integer initValKelvins, ResultListenerInt resultListenerInt) {
        this.surfaceView = surfaceView;
        this.resultListenerInt = resultListenerInt;
        currentKelvin = initValKelvins == null ? this.initValKelvins : initValKelvins;
        this.actionUp = new ActionUp<>(this);
        // Reads getCurrentKelvin at release time, so callbacks get the last dragged value.
        this.actionUp.addCallbackActionUp((param) -> {
            for (ResultListener<Integer> callback : actionUpCallbacks) {
                callback.accept(this.getCurrentKelvin());
            }
        });
        this.init(currentKelvin);
    }

    private void init(final Integer initValKelvin) {
        SliderInitializer sliderInitializerSlider = new SliderInitializer();
        Bitmap bitmapSlider = sliderInitializerSlider.getBitmapSlider();
        surfaceView.setInitOperation((width, height) -> {
            int radius = this.getRadius(width);

            // Built from the vertical center and the radius; its results become the current
            // kelvin.
            KelvinCalculator kelvinCalculator = new KelvinCalculator(height / 2, radius);
            kelvinCalculator.addListener((result) -> {
                this.setCurrentKelvin(result);
                if (resultListenerInt != null) {
                    resultListenerInt.accept(result);
                }

                // Logs every computed value at warning level.
                Log.w("CurKelvin", "cur cev : " + result);
            });
            // The same center and radius feed both the kelvin calculator and
            // CoordinateYByKelvinCalculator, so position-to-kelvin and kelvin-to-position share
            // one geometry.
            surfaceView.setCircleOutside(new CircleOutsideTemperature(radius, width / 2, height / 2))
                    .setCalcBasesOnPosition(kelvinCalculator)
                    .setSlider(new Slider(bitmapSlider, width / 2, height / 2, radius, width / 8))
                    .setPositionByValueCalculator(new CoordinateYByKelvinCalculator(height / 2, radius));
            // Places the slider at the starting value; this needs the position calculator and
            // slider set just above.
            this.setCurrentKelvinWithCallbacks(initValKelvin);
            surfaceView.setOnTouchListener(new CirclePickerOnTouchListener<TemperaturePickerInitializer>(surfaceView, this.actionUp));
        });
        // Requests a draw right after registering the init operation.
        this.surfaceView.invalidate();
    }

    /**
     * Despite its name it fires neither the result listener nor the action-up callbacks. It
     * converts kelvin to a Y coordinate, places the slider there, stores the value and redraws. It
     * does nothing until the init operation has installed the position calculator and the slider.
     */
    public void setCurrentKelvinWithCallbacks(int kelvin) {
        if ((surfaceView.getPositionByValueCalculator() != null) && (surfaceView.getSlider() != null)) {
            int coordY = (int) (surfaceView.getPositionByValueCalculator().calculatePosition(kelvin));
            surfaceView.getSlider().setInitPositionCoordinates(coordY);
            setCurrentKelvin(kelvin);
            surfaceView.invalidate();
        }
    }


    private Integer getCurrentColor() {
        return null;
    }

    public int getCurrentKelvin() {
        return currentKelvin;
    }

    /**
     * Stores only; the slider is not moved.
     */
    public void setCurrentKelvin(int currentValKelvin) {
        this.currentKelvin = currentValKelvin;
    }


    public void addCallbackActionUp(ResultListener<Integer> callbackActionUp) {
        this.actionUpCallbacks.add(callbackActionUp);
    }

    public void invalidateView() {
        surfaceView.initObjects();
        this.surfaceView.invalidate();
    }

    /**
     * Exposed as a plain View.
     */
    public View getSurfaceView() {
        return surfaceView;
    }

}
