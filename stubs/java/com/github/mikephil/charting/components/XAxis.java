// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves: XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
