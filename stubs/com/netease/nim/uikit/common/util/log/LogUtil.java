/*
 * Stand-in for LogUtil of the NetEase IM UIKit, which no registry serves: writes to the system log.
 */
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
