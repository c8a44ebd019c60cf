// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: BarDataSet.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The bars of a chart with the colours of their stack segments. */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    /**
     * Grey by default; MPAndroidChart starts light blue.
     */
    private int[] colors = new int[]{0xFF808080};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    public void setColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
        }
    }

    public int getColor(int index) { return colors[index % colors.length]; }
    public List<BarEntry> getEntries() { return entries; }
    public String getLabel() { return label; }
}
