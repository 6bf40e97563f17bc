// Stand-in for MPAndroidChart's AxisBase, which no registry serves: an axis's range, labels, grid
// lines and axis line, as the stand-in chart draws them. Own code.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected int gridColor = Color.LTGRAY, axisLineColor = Color.GRAY, labelCount = 6;
    protected float axisLineWidth = 1f, axisMinimum = Float.NaN, axisMaximum = Float.NaN;
    protected boolean drawGridLines = true, drawAxisLine = true, drawLabels = true;
    protected ValueFormatter valueFormatter = new ValueFormatter();

    public void setGridColor(int color) { gridColor = color; }

    public int getGridColor() { return gridColor; }

    public void setAxisLineColor(int color) { axisLineColor = color; }

    public int getAxisLineColor() { return axisLineColor; }

    public void setAxisLineWidth(float width) { axisLineWidth = width; }

    public float getAxisLineWidth() { return axisLineWidth; }

    /**
     * Unlike MPAndroidChart, which also caps the count at 25, no upper limit applies here.
     */
    public void setLabelCount(int count) { labelCount = Math.max(2, count); }

    public int getLabelCount() { return labelCount; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    /** The set minimum, or dataMin when none was set. */
    public float getAxisMinimum(float dataMin) { return Float.isNaN(axisMinimum) ? dataMin : axisMinimum; }

    public float getAxisMaximum(float dataMax) { return Float.isNaN(axisMaximum) ? dataMax : axisMaximum; }

    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public void setDrawLabels(boolean draw) { drawLabels = draw; }

    public boolean isDrawLabelsEnabled() { return drawLabels; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    // Labels are spread evenly over the range, without granularity, limit lines or centring.
    public void setGranularityEnabled(boolean enabled) { }

    public void setDrawLimitLinesBehindData(boolean behind) { }

    public void setCenterAxisLabels(boolean center) { }

    public void setSpaceMin(float space) { }
}
