package com.seldenex.gv.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Per-screen helper; it lets a screen draw its own status bar background.
 */
public class ActivityHelper {

    private final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void enable() {
        // This window flag exists only from API 21; on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }
}
