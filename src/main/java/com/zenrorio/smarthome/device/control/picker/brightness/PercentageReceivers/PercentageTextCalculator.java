/*
 * Converts a circle position, given as a fraction of a full turn, into a 0 to 100 value along the
 * arc from the start angle to the end angle, then pushes it to every listener. Positions just
 * outside either end, within MARGIN_MOVEMENT, snap to 0 or 100; other values are clamped.
 * percentageNominal holds the arc length as a fraction of a turn and is fixed at construction.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.PercentageReceivers;

import com.zenrorio.smarthome.device.control.picker.brightness.Utils.Constants;
import com.zenrorio.smarthome.device.control.picker.brightness.Utils.MathRounder;
import com.zenrorio.smarthome.device.control.picker.brightness.Utils.ParamHolder;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListenerInt;

import java.util.ArrayList;
import java.util.List;

public class PercentageTextCalculator implements PercentageReceiver {
    private double marginMovement = Constants.MARGIN_MOVEMENT;
    private ParamHolder paramHolder;
    private int percentageToShow;
    private StringBuilder builder;
    private List<ResultListenerInt> listenerIntList;
    private double percentageNominal;

    public PercentageTextCalculator(ParamHolder paramHolder) {
        this.paramHolder = paramHolder;
        this.builder = new StringBuilder();
        listenerIntList = new ArrayList<>();

        // Counts the arc as crossing angle 0, as the 125/288 degree arc does: start 0.35, end
        // 0.15, so 1 - 0.35 + 0.15 = 0.8.
        percentageNominal = 1 - paramHolder.getStartAnglePercentage() + paramHolder.getEndAnglePercentage();
        percentageNominal = MathRounder.roundToTwoDigitalsLessThanOne(percentageNominal);
    }

    public void receivePercentageOfCircle(double percentage) {
        // Snap zones: just before the start reads 0 and just past the end reads 100.
        if ((percentage < paramHolder.getStartAnglePercentage()) && (percentage > paramHolder.getStartAnglePercentage() - marginMovement)) {
            percentageToShow = 0;
        } else
        if ((percentage > paramHolder.getEndAnglePercentage()) && percentage < paramHolder.getEndAnglePercentage() + marginMovement) {
            percentageToShow = 100;
        } else {
            // Offset from the start, wrapped into 0..1; e.g. 0.10 - 0.35 = -0.25 becomes 0.75, and
            // 0.75 / 0.8 = 0.9375 rounds to 0.94, giving 94.
            double percentageShow = percentage - paramHolder.getStartAnglePercentage();
            if (percentageShow < 0) {
                percentageShow = 1 + percentageShow;
            }

            percentageToShow = (int) (100 * MathRounder.roundToTwoDigitalsLessThanOne((percentageShow / percentageNominal)));
            // Positions in the gap past the margin, such as 0.30, work out above 100 and are
            // clamped.
            if (percentageToShow < 0)
                percentageToShow = 0;
            else if (percentageToShow > 100)
                percentageToShow = 100;
        }

        // Runs on every path, so listeners hear snapped, clamped and computed values alike.
        notifyListeners();
    }

    private void notifyListeners() {
        for (ResultListenerInt rli : listenerIntList) {
            // addListener accepts null, so null entries are skipped here.
            if (rli != null)
                rli.accept(percentageToShow);
        }
    }

    public int getPercentageToShow() {
        return percentageToShow;
    }

    /**
     * Returns this for chaining; listeners are notified in the order added.
     */
    public PercentageTextCalculator addListener(ResultListenerInt listener) {
        listenerIntList.add(listener);
        return this;
    }
}
