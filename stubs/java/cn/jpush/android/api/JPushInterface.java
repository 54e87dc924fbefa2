/*
 * Stand-in for the JPush SDK (push messages), which cannot be had here: only the members this
 * app calls, and the names of the extras its receiver reads. A push service: when a run or a
 * test hands it a message with deliver(), it broadcasts it to the app's receiver as JPush does
 * for a custom message, unless push was stopped.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static boolean stopped;
    private static int nextId = 1;

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Does nothing here, unlike JPush, which starts its push service.
     */
    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /**
     * Delivers a custom message: its title, its text and its extras as a JSON object. Returns
     * false when push is stopped and nothing was delivered.
     */
    public static boolean deliver(Context context, String title, String message, String extrasJson) {
        if (stopped) {
            return false;
        }
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        intent.putExtra(EXTRA_MSG_ID, String.valueOf(nextId++));
        context.sendBroadcast(intent);
        return true;
    }
}
