package com.renvirix.ft.utils;

import android.content.res.Resources;

/**
 * Sizes of the system's bars.
 */
public class DisplayUtils {

    /** The status bar's height in px, 0 when the system names none. */
    public static int getStatusBarHeight(Resources resources) {
        // getIdentifier returns 0 when the system has no such dimension.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
