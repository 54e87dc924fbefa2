/*
 * Static helpers around the running app: the context and Handler come straight from VocApp, while
 * the version and install checks all call packageInfo, which turns an unknown package into null.
 */
package com.seldenex.gv.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.seldenex.gv.base.VocApp;

public class AppUtils {

    public static Context getAppContext() {
        return VocApp.getInstance();
    }
    
    
    /**
     * r runs on the Handler from VocApp.getMainHandler() after delayMillis, whatever thread calls
     * this.
     */
    public static void postDelayed(Runnable r, long delayMillis) {
        getMainHandler().postDelayed(r, delayMillis);
    }

    public static Handler getMainHandler() {
        return VocApp.getMainHandler();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        // An unknown package yields an empty string rather than null.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return packageInfo(context, packageName) != null;
    }

    /**
     * Looks up the package with flags 0 and maps NameNotFoundException to null, which is how all
     * three callers detect a missing package.
     */
    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
