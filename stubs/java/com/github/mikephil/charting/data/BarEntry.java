// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: BarEntry.
package com.github.mikephil.charting.data;

/** One bar: its x position and its stacked values (y is their sum). */
public class BarEntry {
    private final float x;
    private final float[] yVals;

    public BarEntry(float x, float y) {
        this(x, new float[]{y});
    }

    public BarEntry(float x, float[] vals) {
        this.x = x;
        this.yVals = vals;
    }

    public float getX() { return x; }
    public float[] getYVals() { return yVals; }

    public float getY() {
        float sum = 0f;
        // Null values throw here; MPAndroidChart sums them as 0.
        for (float v : yVals) {
            sum += v;
        }
        return sum;
    }
}
