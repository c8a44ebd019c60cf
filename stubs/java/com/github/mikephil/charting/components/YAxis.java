// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
