/*
 * A ScrollView that stops claiming a touch gesture once the movement summed since ACTION_DOWN is
 * more horizontal than vertical, leaving that gesture to child views.
 */
package com.renvirix.ft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    private float xDistance;
    private float yDistance;
    private float lastY;
    private float lastX;

    public VerticalScrollView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals restart at each ACTION_DOWN, so each gesture is judged on its own.
                xDistance = yDistance = 0f;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = event.getX();
                final float curY = event.getY();
                // Absolute steps are summed, not net displacement. For example, moves of (5,2)
                // then (-4,1) give x 9 and y 3, so the gesture is not intercepted.
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                if (xDistance > yDistance) {    //当左右的距离大于上下的距离，不拦截触摸事件
                    return false;
                }
        }
        // ACTION_DOWN, other actions and vertical-dominant moves fall through to ScrollView's own
        // interception logic.
        return super.onInterceptTouchEvent(event);
    }

}
