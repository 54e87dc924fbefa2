package com.seldenex.gv.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * Tints the status bar; alpha scales the colour's opacity (1 keeps it opaque).
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // setStatusBarColor exists only from Lollipop on. Older systems are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared and the bar-background flag set, or the colour
            // does not show.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The int alpha is clamped to 0..1, so 0 makes the bar clear and 1 or more keeps the
            // colour's own alpha. For example, 0x80FF0000 with alpha 1 stays 0x80FF0000.
            int a = Math.round(((color >>> 24) & 0xff) * Math.min(1, Math.max(0, alpha)));
            activity.getWindow().setStatusBarColor((a << 24) | (color & 0xffffff));
        }
    }
}
