/*
 * Stand-in for the app-info helper that ships inside Aliyun's one-key login SDK (no registry serves
 * it): the app's label and version name, read from the package manager.
 */
package com.nirvana.tools.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    public static CharSequence getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
