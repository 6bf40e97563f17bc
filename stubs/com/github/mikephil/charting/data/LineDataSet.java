// Stand-in for MPAndroidChart's LineDataSet, which no registry serves: one labelled line's points
// and how it is drawn. Own code.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private List<Entry> values;
    private final String label;
    private int color = 0xFF8CEAFF, circleColor = 0xFF8CEAFF, valueTextColor = Color.BLACK;
    private float lineWidth = 1f, circleRadius = 4f, valueTextSize = 9f;
    private boolean drawCircleHole = true;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        this.label = label;
    }

    public void setValues(List<Entry> values) { this.values = values; }

    public List<Entry> getValues() { return values; }

    public String getLabel() { return label; }

    // Every line is drawn against the left axis.
    public void setAxisDependency(YAxis.AxisDependency dependency) { }

    // The area under a line is not filled.
    public void setFillAlpha(int alpha) { }

    public void setColor(int color) { this.color = color; }

    public int getColor() { return color; }

    public void setCircleColor(int color) { circleColor = color; }

    public int getCircleColor() { return circleColor; }

    public void setLineWidth(float width) { lineWidth = width; }

    public float getLineWidth() { return lineWidth; }

    public void setCircleRadius(float radius) { circleRadius = radius; }

    public float getCircleRadius() { return circleRadius; }

    public void setDrawCircleHole(boolean draw) { drawCircleHole = draw; }

    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public int getValueTextColor() { return valueTextColor; }

    public void setValueTextSize(float size) { valueTextSize = size; }

    public float getValueTextSize() { return valueTextSize; }
}
