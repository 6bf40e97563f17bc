/*
 * Keeps a list of listeners and, after the ScrollView's own handling of each scroll change, calls
 * each of them in the order added with the new vertical offset.
 */
package com.renvirix.ft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView that tells its listeners the new scroll position whenever it scrolls.
 */
public class MyScrollView extends ScrollView {
    /**
     * Listeners can only be added; one added twice is called twice.
     */
    private final List<onScrollChangedListener> listeners = new ArrayList<>();

    public interface onScrollChangedListener {
        void onScrollChanged(int scrolly);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnScrollChangedListener(onScrollChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (onScrollChangedListener listener : listeners) {
            // Only the new top offset t is passed; horizontal and old offsets are dropped.
            listener.onScrollChanged(t);
        }
    }
}
