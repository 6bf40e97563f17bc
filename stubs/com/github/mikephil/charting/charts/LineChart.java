// Stand-in for MPAndroidChart's LineChart, which no registry serves: draws its LineData as plain
// lines with point circles and values, the left Y axis and the X axis (labels, grid lines, axis
// lines) and a legend, on a Canvas; animateX reveals the lines from left to right. Touch gestures
// (drag, zoom, highlight) are not offered: all the data is shown at once. Own code.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    /**
     * Nothing in this stub draws the description, unlike MPAndroidChart, which by default writes
     * its text at the lower right of the chart.
     */
    private final ComponentBase description = new ComponentBase();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp, sp;
    private LineData data;
    private boolean drawGridBackground;
    private float phaseX = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        sp = getResources().getDisplayMetrics().scaledDensity;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public ComponentBase getDescription() { return description; }

    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) { }

    public void setDragEnabled(boolean enabled) { }

    public void setScaleEnabled(boolean enabled) { }

    public void setScaleXEnabled(boolean enabled) { }

    public void setScaleYEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    public void setDragDecelerationFrictionCoef(float coef) { }

    public void setHighlightPerDragEnabled(boolean enabled) { }

    public void setVisibleXRangeMaximum(float range) { }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * sp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = xAxis.getAxisMinimum(data.getXMin()), xMax = xAxis.getAxisMaximum(data.getXMax());
        // The Y range is exactly the data's extent here; MPAndroidChart's YAxis by default adds 10
        // percent of space above and below the data.
        float yMin = axisLeft.getAxisMinimum(data.getYMin()), yMax = axisLeft.getAxisMaximum(data.getYMax());
        // A zero range is widened upward only, so all points at y=5 give 5 to 6 and the line lies
        // on the bottom edge; MPAndroidChart widens it by 1 on both sides, giving 4 to 6.
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;

        boolean yLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        paint.setTextSize(axisLeft.getTextSize() * sp);
        float labelWidth = 0;
        for (int i = 0; yLabels && i < axisLeft.getLabelCount(); i++) {
            labelWidth = Math.max(labelWidth, paint.measureText(label(axisLeft, yMin, yMax, i)));
        }
        float left = getPaddingLeft() + labelWidth + 8 * dp;
        float right = getWidth() - getPaddingRight() - 8 * dp;
        float top = getPaddingTop() + (legend.isEnabled() ? legend.getTextSize() * sp * 2 : 8 * dp);
        float bottom = getHeight() - getPaddingBottom() - (xLabels ? xAxis.getTextSize() * sp * 2 : 8 * dp);
        if (right <= left || bottom <= top) return;

        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // Y axis: horizontal grid lines, labels and the axis line.
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float y = bottom - (bottom - top) * i / (axisLeft.getLabelCount() - 1);
                line(canvas, axisLeft.isDrawGridLinesEnabled(), axisLeft.getGridColor(), 1f, left, y, right, y);
                if (yLabels) text(canvas, axisLeft, label(axisLeft, yMin, yMax, i), left - 4 * dp, y + axisLeft.getTextSize() * sp / 3);
            }
            line(canvas, axisLeft.isDrawAxisLineEnabled(), axisLeft.getAxisLineColor(), axisLeft.getAxisLineWidth(), left, top, left, bottom);
        }
        // X axis: vertical grid lines, labels (kept inside the view) and the axis line.
        if (xAxis.isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(xAxis.getTextSize() * sp);
            for (int i = 0; i < xAxis.getLabelCount(); i++) {
                float x = left + (right - left) * i / (xAxis.getLabelCount() - 1);
                line(canvas, xAxis.isDrawGridLinesEnabled(), xAxis.getGridColor(), 1f, x, top, x, bottom);
                if (xLabels) {
                    String s = label(xAxis, xMin, xMax, i);
                    float half = paint.measureText(s) / 2;
                    float cx = Math.max(half + getPaddingLeft(), Math.min(getWidth() - getPaddingRight() - half, x));
                    text(canvas, xAxis, s, cx, bottom + xAxis.getTextSize() * sp * 1.4f);
                }
            }
            line(canvas, xAxis.isDrawAxisLineEnabled(), xAxis.getAxisLineColor(), xAxis.getAxisLineWidth(), left, bottom, right, bottom);
        }
        // The lines, revealed up to phaseX while animating.
        canvas.save();
        canvas.clipRect(0, 0, left + (right - left) * phaseX + 10 * dp, getHeight());
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            List<Entry> values = set.getValues();
            Path path = new Path();
            float[] xs = new float[values.size()], ys = new float[values.size()];
            for (int i = 0; i < values.size(); i++) {
                xs[i] = left + (values.get(i).getX() - xMin) / (xMax - xMin) * (right - left);
                ys[i] = bottom - (values.get(i).getY() - yMin) / (yMax - yMin) * (bottom - top);
                if (i == 0) path.moveTo(xs[i], ys[i]);
                else path.lineTo(xs[i], ys[i]);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.getValueTextSize() * sp);
            float r = set.getCircleRadius() * dp;
            // Circles and values are drawn for every point, however many there are; MPAndroidChart
            // stops drawing values once more entries are visible than its maximum visible count.
            for (int i = 0; i < xs.length; i++) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], r, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(xs[i], ys[i], r / 2, paint);
                }
                paint.setColor(set.getValueTextColor());
                // Point values go through the left axis's formatter here, whereas MPAndroidChart
                // formats them with the data set's own value formatter.
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(values.get(i).getY()), xs[i], ys[i] - r - 3 * dp, paint);
            }
        }
        canvas.restore();
        // Legend: one row at the top right.
        if (legend.isEnabled()) {
            paint.setTextSize(legend.getTextSize() * sp);
            paint.setTextAlign(Paint.Align.LEFT);
            float x = getWidth() - getPaddingRight() - 4 * dp, y = getPaddingTop() + legend.getTextSize() * sp * 1.2f, r = legend.getTextSize() * sp / 3;
            for (int s = data.getDataSetCount() - 1; s >= 0; s--) {
                LineDataSet set = data.getDataSetByIndex(s);
                String label = set.getLabel() == null ? "" : set.getLabel();
                x -= paint.measureText(label);
                paint.setColor(legend.getTextColor());
                canvas.drawText(label, x, y, paint);
                x -= 2 * r + 4 * dp;
                paint.setColor(set.getColor());
                canvas.drawCircle(x + r, y - r, r, paint);
                x -= 8 * dp;
            }
        }
    }

    private static String label(AxisBase axis, float min, float max, int i) {
        return axis.getValueFormatter().getAxisLabel(min + (max - min) * i / (axis.getLabelCount() - 1), axis);
    }

    private void text(Canvas canvas, AxisBase axis, String s, float x, float y) {
        paint.setColor(axis.getTextColor());
        canvas.drawText(s, x, y, paint);
    }

    private void line(Canvas canvas, boolean draw, int color, float width, float x1, float y1, float x2, float y2) {
        if (!draw) return;
        paint.setColor(color);
        paint.setStrokeWidth(width * dp);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }
}
