// Stand-in for MPAndroidChart's YAxis, which no registry serves. The stand-in chart draws the left
// axis (labels and horizontal grid lines); the right one is not drawn. Own code.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }

    /**
     * false leaves a set minimum here, while MPAndroidChart resets it to follow the data.
     */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) setAxisMinimum(0f);
    }

    // No separate zero line is drawn.
    public void setDrawZeroLine(boolean draw) {
    }
}
