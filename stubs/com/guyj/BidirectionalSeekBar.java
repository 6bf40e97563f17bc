// Stand-in for the guyj BidirectionalSeekBar library, which no registry serves: a range bar with two
// thumbs, drawn in code; dragging either reports both ends. The range comes from the layout's
// android:min / android:max (0 to 1000000 when not given), in 100 steps. Own code.
package com.guyj;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BidirectionalSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int leftValue, int rightValue);
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final int STEPS = 100;
    private final int min, max;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int left, right = STEPS;
    private boolean draggingLeft;
    private OnSeekBarChangeListener listener;

    public BidirectionalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID, "min", 0);
        max = attrs == null ? 1000000 : attrs.getAttributeIntValue(ANDROID, "max", 1000000);
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float start() {
        return getPaddingLeft() + radius;
    }

    private float xOf(int step) {
        return start() + (getWidth() - getPaddingRight() - radius - start()) * step / STEPS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(start(), y, xOf(STEPS), y, paint);
        paint.setColor(0xFFFA6400);
        canvas.drawLine(xOf(left), y, xOf(right), y, paint);
        canvas.drawCircle(xOf(left), y, radius, paint);
        canvas.drawCircle(xOf(right), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = xOf(STEPS) - start();
        if (!isEnabled() || width <= 0) return false;
        int step = Math.round(Math.max(0, Math.min(1, (event.getX() - start()) / width)) * STEPS);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            draggingLeft = Math.abs(step - left) < Math.abs(step - right) || (step < left);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (draggingLeft) left = Math.min(step, right);
        else right = Math.max(step, left);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(min + (int) ((long) (max - min) * left / STEPS), min + (int) ((long) (max - min) * right / STEPS));
        }
        return true;
    }
}
