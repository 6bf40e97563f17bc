/*
 * Stand-in for ScreenUtil of the NetEase IM UIKit, which no registry serves: converts dp to pixels at the screen's density.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

public class ScreenUtil {

    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
