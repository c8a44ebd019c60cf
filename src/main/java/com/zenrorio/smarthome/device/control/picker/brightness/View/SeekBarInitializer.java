/*
 * Wires a SeekProgressBarView into an arc-shaped percentage seek bar. The constructor only
 * registers an init operation, which the view runs on each size change and on invalidateView. It
 * builds a fresh ParamHolder from the view size, plus drawables and calculators, and chains
 * AngleCalculator to Filler and PercentageTextCalculator. From there values go to Text, to
 * curPercentage and to the outside listener. It then hands the parts to the view, restores the
 * stored percentage and installs the touch listener. On touch release, ActionUp calls back here
 * and each registered ActionUpCallback gets the current percentage.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.View;

import com.zenrorio.smarthome.device.control.picker.brightness.AngleCalculator.AngleCalculator;
import com.zenrorio.smarthome.device.control.picker.brightness.AreaController.TouchableAreaDecider;
import com.zenrorio.smarthome.device.control.picker.brightness.Drawable.Filler;
import com.zenrorio.smarthome.device.control.picker.brightness.Drawable.Slider;
import com.zenrorio.smarthome.device.control.picker.brightness.Drawable.Text;
import com.zenrorio.smarthome.device.control.picker.brightness.Drawable.Trench;
import com.zenrorio.smarthome.device.control.picker.brightness.OnTouchListener.SeekBarOnTouchListener;
import com.zenrorio.smarthome.device.control.picker.brightness.PercentageReceivers.ActionUpCallback;
import com.zenrorio.smarthome.device.control.picker.brightness.PercentageReceivers.PercentageTextCalculator;
import com.zenrorio.smarthome.device.control.picker.brightness.Utils.ParamHolder;
import com.zenrorio.smarthome.device.control.picker.circle.actionup.ActionUp;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListenerInt;
import com.zenrorio.smarthome.device.control.picker.circleNew.initializers.SurfaceViewInitializer;

import java.util.ArrayList;
import java.util.List;

public class SeekBarInitializer extends SurfaceViewInitializer {
    private SeekProgressBarView progressBarView;
    private ResultListenerInt listenerInt;
    private int curPercentage;
    private ActionUp<SeekBarInitializer> actionUp;
    /**
     * Read when ActionUp fires, so callbacks added after construction are still called.
     */
    private final List<ActionUpCallback<Integer>> actionUpCallbacks = new ArrayList<>();

    public SeekBarInitializer(SeekProgressBarView progressBarView, Integer initPercentage, ResultListenerInt listenerInt) {
        this.progressBarView = progressBarView;
        this.listenerInt = listenerInt;
        // A null initial value starts the bar at 0.
        this.curPercentage = initPercentage == null ? 0 : initPercentage;
        actionUp = new ActionUp<>(this);
        // One ActionUp callback fans out to every registered ActionUpCallback.
        actionUp.addCallbackActionUp(initializerOfView -> {
            for (ActionUpCallback<Integer> callback : actionUpCallbacks) {
                callback.receive(initializerOfView.getCurPercentage());
            }
        });
        // Only registers the operation; nothing is built until the view has a size.
        init();
    }

    private void init() {
        progressBarView.setInitOperation((width, height) -> {
            // Radius comes from the inherited getRadius; the slider gets a horizontal padding of
            // width/8 and a fixed 20 px vertical one.
            int radius = getRadius(width), widthPadding = (int) width / 8 , heightPadding = (int) (20f);

            // Centered in the view, the arc starts at 125 degrees and sweeps 288, ending at 53.
            ParamHolder paramHolder = new ParamHolder((int) ((float) width / 2f), (int) (height / 2f), radius, 125, 288);

            Trench trench = new Trench(paramHolder);
            Text text = new Text(paramHolder.getxCenter(), paramHolder.getyCenter());

            Filler filler = new Filler(paramHolder);
            Slider slider = new Slider(paramHolder, heightPadding, widthPadding);

            AngleCalculator angleCalculator = new AngleCalculator(paramHolder);
            PercentageTextCalculator percentageTextCalculator = new PercentageTextCalculator(paramHolder);
            // Each new angle goes to the filler first, then to the percentage calculator.
            angleCalculator.addReceiver(filler).addReceiver(percentageTextCalculator);
            // Order: the text, this object's stored value, then the outside listener, which may be
            // null and is then skipped.
            percentageTextCalculator.addListener(text).addListener(this::setCurPercentage).addListener(listenerInt);

            TouchableAreaDecider areaDecider = new TouchableAreaDecider(angleCalculator, slider, paramHolder);

            progressBarView.setParamHolder(paramHolder).setAreaDecider(areaDecider).setSlider(slider).
                    setTrench(trench).setFiller(filler).setText(text);
            // Must follow the setters, because setCurPercentageWithCallbacks returns early while
            // the view lacks a ParamHolder, area decider or slider; running on every init keeps
            // the value across size changes.
            setCurPercentageWithCallbacks(curPercentage);

            // Each init installs a new listener, replacing the one from the previous size.
            progressBarView.setOnTouchListener(new SeekBarOnTouchListener(progressBarView, actionUp));
        });
    }

    public void setCurPercentageWithCallbacks(Integer percentageInput) {
        // Stored unclamped before the checks, so a value set before layout is applied by the init
        // operation.
        curPercentage = percentageInput;

        // Returns early until the init operation has given the view its parts.
        if (this.getProgressBarView() == null)
            return;

        if (this.getProgressBarView().getParamHolder() == null)
            return;

        if (this.getProgressBarView().getAreaDecider() == null)
            return;

        if (progressBarView.getSlider() == null)
            return;

        if (percentageInput < 0) {
            percentageInput = 0;
        } else if (percentageInput > 100) {
            percentageInput = 100;
        }

        ParamHolder paramHolder = this.getProgressBarView().getParamHolder();
        // Maps the percentage to a fraction of a turn: 50 gives 0.35 + 0.5 * 288 / 360 = 0.75; 100
        // gives 1.15, which is not wrapped below 1.
        float newAngle = paramHolder.getStartAnglePercentage() + percentageInput / 100f * paramHolder.getSweepAngle() / 360f;
        // The slider turns the angle into a position, and the area decider receives both.
        this.getProgressBarView().getAreaDecider().setPercentageAndCoordinates(progressBarView.getSlider().getPositionByAngle(newAngle), newAngle);
        this.getProgressBarView().invalidate();
    }

    public void addCallbackActionUp(ActionUpCallback<Integer> actionUpCallback) {
        actionUpCallbacks.add(actionUpCallback);
    }

    /**
     * Registered as a listener, so the stored value follows what the calculator reports while
     * dragging.
     */
    private void setCurPercentage(int curPercentage) {
        this.curPercentage = curPercentage;
    }

    public int getCurPercentage() {
        return curPercentage;
    }

    public SeekProgressBarView getProgressBarView() {
        return progressBarView;
    }

    /**
     * Rebuilds every part from the last stored size, then redraws.
     */
    public void invalidateView() {
        progressBarView.initObjects();
        progressBarView.invalidate();
    }
}
