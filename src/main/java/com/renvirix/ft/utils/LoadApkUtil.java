package com.renvirix.ft.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version.
 */
public class LoadApkUtil {

    /** The app's version name, "" when the package manager has none. */
    public static String getVersion(Context context) {
        try {
            // The app looks up its own package with no flags. The checked exception must still be
            // caught, and it also gives "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
