// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: BarChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

/** A view that holds stacked bars and draws them over the x range, with the largest value's label. */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public BarData getData() { return data; }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /**
     * This stub draws only the stacked bars and one label, the top value yMax, at the top left,
     * while MPAndroidChart also draws the axis lines, grid lines, every axis label, the
     * description and a legend.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data or no entries this stub draws nothing, where MPAndroidChart shows its
        // no-data text instead.
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        float xMin = Float.isNaN(xAxis.getAxisMinimum()) ? 0f : xAxis.getAxisMinimum();
        float xMax = Float.isNaN(xAxis.getAxisMaximum()) ? data.getDataSet().getEntries().size() : xAxis.getAxisMaximum();
        float yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? data.getYMax() : axisLeft.getAxisMaximum();
        if (xMax <= xMin || yMax <= 0f) {
            return;
        }
        float slot = getWidth() / (xMax - xMin);
        float height = getHeight();
        for (BarEntry entry : data.getDataSet().getEntries()) {
            float left = (entry.getX() - xMin) * slot + slot * 0.15f;
            float bottom = height;
            float[] values = entry.getYVals();
            for (int i = 0; i < values.length; i++) {
                float top = bottom - values[i] / yMax * height;
                paint.setColor(data.getDataSet().getColor(i));
                canvas.drawRect(left, top, left + slot * 0.7f, bottom, paint);
                bottom = top;
            }
        }
        paint.setColor(0xFF000000);
        canvas.drawText(axisLeft.getFormattedLabel(yMax), 0f, paint.getTextSize(), paint);
    }
}
