/*
 * Builds a hue ring with a saturation slider on a MySurface and tracks the chosen color and
 * saturation. The constructor settles the starting values and registers an init operation. Once
 * the surface supplies its width and height, that operation wires a gradient calculator behind an
 * angle calculator, adds a slider and attaches a touch listener. Dragging feeds the angle
 * calculator, whose gradient receiver updates curColor and forwards it to the result listener,
 * while the slider writes curSaturation. On finger release the ActionUp callback passes the
 * current pair to every registered action-up callback.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.initializers;

import android.graphics.Bitmap;

import com.zenrorio.smarthome.device.control.picker.circle.actionup.ActionUp;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.CallbackColorAndHue;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListenerInt;
import com.zenrorio.smarthome.device.control.picker.circleNew.MySurface;
import com.zenrorio.smarthome.device.control.picker.circleNew.calculator.AngleCalculator;
import com.zenrorio.smarthome.device.control.picker.circleNew.calculator.PositionByColorCalculatorHue;
import com.zenrorio.smarthome.device.control.picker.circleNew.circles.CircleOutsideColor;
import com.zenrorio.smarthome.device.control.picker.circleNew.drawables.Slider;
import com.zenrorio.smarthome.device.control.picker.circleNew.drawables.SliderInitializer;
import com.zenrorio.smarthome.device.control.picker.circleNew.receivers.GradientCalculatorColors;
import com.zenrorio.smarthome.device.control.picker.circleNew.touchListener.CirclePickerOnTouchListener;
import com.zenrorio.smarthome.device.control.picker.circleNew.util.ColorsGradient;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerInitializer extends SurfaceViewInitializer {
    private MySurface surfaceView;
    private Integer initColor = 0xFFFF0000; // Pure red in ARGB format
    /**
     * Default saturation used when the caller passes null.
     */
    private Float initSaturation = 0.0f;
    private Integer curColor;
    private Float curSaturation;
    private ResultListenerInt resultListenerInt;
    /**
     * Told the color and saturation on each release, in the order added; a callback added twice is
     * called twice.
     */
    private final List<CallbackColorAndHue<Integer, Float>> actionUpCallbacks = new ArrayList<>();
    private ActionUp<ColorPickerInitializer> actionUp;

    public ColorPickerInitializer(MySurface surfaceView, Integer initColor, Float initSaturation, ResultListenerInt resultListenerInt) {
        this.surfaceView = surfaceView;
        this.resultListenerInt = resultListenerInt;
        // Null arguments fall back to the field defaults, so curColor and curSaturation are not
        // null once construction ends.
        this.curColor = initColor == null ? this.initColor : initColor;
        this.curSaturation = initSaturation == null ? this.initSaturation : initSaturation;
        this.actionUp = new ActionUp<>(this);

        // Values are read through the getters when the release happens, so callbacks see the
        // latest drag, not the constructor values.
        this.actionUp.addCallbackActionUp((param) -> {
            for (CallbackColorAndHue<Integer, Float> callback : actionUpCallbacks) {
                callback.receiveCurColor(this.getCurColor(), this.getCurSaturation());
            }
        });
        // Receives the resolved values, not the raw arguments, so the defaults reach the surface
        // too.
        init(curColor, curSaturation);
        int t = Math.round(10 * curSaturation);

    }

    private void init(Integer initColor, Float initSaturation) {
        // Initialize Bitmap for the slider
        SliderInitializer sliderInitializerSlider = new SliderInitializer();
        // Made once here and reused each time the init operation runs.
        Bitmap bitmapSlider = sliderInitializerSlider.getBitmapSlider();

        // Set initialization operation for the surface view
        surfaceView.setInitOperation((width, height) -> {
            // Calculate the radius and draw the circle
            int radius = getRadius(width);
            // Everything below depends on the surface size, which is only known inside this
            // operation; getRadius turns a width of 1080 into 459.
            int[] colors = ColorsGradient.getInstance().getColors();
            GradientCalculatorColors gradientCalculatorColors = new GradientCalculatorColors(colors);
            // Each computed gradient color becomes curColor and is passed on to the external
            // listener when one was given.
            gradientCalculatorColors.setResultListener((color) -> {
                setCurColor(color);
                if (resultListenerInt != null) {
                    resultListenerInt.accept(color);
                }
            });

            // Resets saturation to the value handed to init each time the operation runs.
            setCurSaturation(initSaturation);
            // Initialize the slider
            Slider slider = new Slider(bitmapSlider, width / 2, height / 2, radius, width / 8);
            // Slider movement changes only saturation; the color comes from the angle path.
            slider.addListener((percent) -> {
                setCurSaturation(percent);
            });

            // Initialize the angle calculator
            AngleCalculator angleCalculator = new AngleCalculator(width / 2, height / 2, radius);

            // Configure gradient calculator
            angleCalculator.addReceiver(gradientCalculatorColors);

            // Set components on the surface view
            surfaceView.setCircleOutside(new CircleOutsideColor(radius, width / 2, height / 2))
                    .setSlider(slider)
                    .setCalcBasesOnPosition(angleCalculator)
                    .setPositionByValueCalculator(new PositionByColorCalculatorHue());

            // Set initial color and saturation
            setCurColorWithListenersCall(initColor, this.curSaturation);
            // By this point the initial color has gone through setCurColorWithListenersCall, which
            // needs the calculators installed just above; the stored saturation is then set again
            // as the final value.
            setCurSaturation(this.curSaturation);

            // Set on touch listener for interaction
            surfaceView.setOnTouchListener(new CirclePickerOnTouchListener<>(surfaceView, this.actionUp));
        });

    }

    public Integer getCurColor() {
        return this.curColor;
    }

    public Float getCurSaturation() {
        return this.curSaturation;
    }

    /**
     * Stores the color only; unlike setCurColorWithListenersCall it moves nothing and notifies no
     * one.
     */
    public void setCurColor(Integer curColor) {
        this.curColor = curColor;
    }

    public void setCurColorWithListenersCall(Integer color, float saturation) {
        // Both calculators are installed by the init operation; until it runs this method does
        // nothing.
        if ((surfaceView.getPositionByValueCalculator() != null) && (surfaceView.getAngleCalculator() != null)) {
            double coordX = surfaceView.getPositionByValueCalculator().calculatePosition(color);
            surfaceView.setInitPosition(surfaceView.getPositionByValueCalculator().calculatePosition(color), saturation);

            // Stored before notifyListeners, so a receiver fired by that call can overwrite it
            // with the color it computes.
            setCurColor(color);
            surfaceView.getAngleCalculator().notifyListeners(coordX);
        }
    }

    /**
     * Stores only; the slider position is not changed.
     */
    public void setCurSaturation(float curSaturation) {
        this.curSaturation = curSaturation;
    }


    public void addCallbackActionUp(CallbackColorAndHue<Integer, Float> callbackActionUp) {
        this.actionUpCallbacks.add(callbackActionUp);
    }

    /**
     * Rebuilds the surface's objects through initObjects before requesting a redraw.
     */
    public void invalidateView() {
        surfaceView.initObjects();
        this.surfaceView.invalidate();
    }

    public MySurface getSurfaceView() {
        return surfaceView;
    }
}
