/*
 * Converts dp to whole pixels by screen density, rounding half up: 1.5 dp at density 3 gives 5 px.
 */
package com.renvirix.ft.utils;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
