// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: BarData.
package com.github.mikephil.charting.data;

/** What a bar chart shows. */
public class BarData {
    private final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() { return dataSet; }

    public float getYMax() {
        // Starts at 0: all-negative bars give 0, unlike MPAndroidChart.
        float max = 0f;
        for (BarEntry entry : dataSet.getEntries()) {
            max = Math.max(max, entry.getY());
        }
        return max;
    }
}
