// Stand-in for MPAndroidChart's LineData, which no registry serves: a line chart's data sets and
// the range they span. Own code.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> sets;
    private float xMin, xMax, yMin, yMax;

    public LineData(LineDataSet... sets) {
        this.sets = Arrays.asList(sets);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // With no entries this stub reports a range of 0 to 0, while MPAndroidChart's ChartData
        // keeps the extreme float values it started from.
        if (xMin > xMax) xMin = xMax = yMin = yMax = 0;
    }

    public int getDataSetCount() { return sets.size(); }

    public LineDataSet getDataSetByIndex(int index) { return sets.get(index); }

    public void setValueTextSize(float size) {
        for (LineDataSet set : sets) set.setValueTextSize(size);
    }

    public float getXMin() { return xMin; }

    public float getXMax() { return xMax; }

    public float getYMin() { return yMin; }

    public float getYMax() { return yMax; }
}
