// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: AxisBase.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** The range and the label formatter of one chart axis; NaN bounds follow the data. */
public abstract class AxisBase {
    private ValueFormatter valueFormatter;
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;

    public void setValueFormatter(ValueFormatter valueFormatter) { this.valueFormatter = valueFormatter; }
    /**
     * Unset, this gives null; MPAndroidChart supplies a default formatter.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setAxisMinimum(float min) { this.axisMinimum = min; }
    public void setAxisMaximum(float max) { this.axisMaximum = max; }
    public float getAxisMinimum() { return axisMinimum; }
    public float getAxisMaximum() { return axisMaximum; }

    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }
}
