package com.seldenex.gv.util;

import android.content.Context;
import android.os.Handler;

import com.seldenex.gv.base.VocApp;

public class AppUtils {

    /**
     * Returns the application context, which outlives every activity.
     */
    public static Context getAppContext() {
        return VocApp.getInstance();
    }
    
    
    /**
     * Runs r on the main thread after delayMillis through the shared main Handler.
     */
    public static void postDelayed2(Runnable r, long delayMillis) {
        getMainHandler().postDelayed(r, delayMillis);
    }

    public static Handler getMainHandler() {
        return VocApp.getMainHandler();
    }
}
