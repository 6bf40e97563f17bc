/*
 * Holds a single listener that receives the new vertical offset after each scroll change the
 * ScrollView handles.
 */
package com.renvirix.ft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll position to one listener.
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Setting a listener replaces the previous one; setting null stops the reports.
     */
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after super, so the view's own scroll handling comes first.
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }
}
