package com.seldenex.gv.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Starts screens by class, with optional extras, animations and request codes.
 */
public class IntentUtil {

    public static void startActivity(Activity activity, Class<?> target) {
        startActivity(activity, target, (Bundle) null);
    }

    public static void startActivity(Activity activity, Class<?> target, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /**
     * overridePendingTransition must follow the startActivity call to affect this transition.
     */
    public static void startActivity(Activity activity, Class<?> target, int enterAnim, int exitAnim) {
        startActivity(activity, target);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Same as startActivity with extras.
     */
    public static void openActivity(Activity activity, Class<?> target, Bundle extras) {
        startActivity(activity, target, extras);
    }

    public static void startActivity(Fragment fragment, Class<?> target) {
        startActivity(fragment, target, null);
    }

    public static void startActivity(Fragment fragment, Class<?> target, Bundle extras) {
        // The fragment must be attached, since the intent is built from its host activity.
        Intent intent = new Intent(fragment.getActivity(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        fragment.startActivity(intent);
    }

    /**
     * Same as startActivity for a fragment with extras.
     */
    public static void startActivityFromFragment(Fragment fragment, Class<?> target, Bundle extras) {
        startActivity(fragment, target, extras);
    }

    /**
     * Starts the screen in place of the caller, which finishes itself.
     */
    public static void startActivityReplace(Activity activity, Class<?> target) {
        startActivity(activity, target);
    }

    public static void startForResult(Activity activity, Class<?> target, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A negative requestCode would deliver no result to onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, Class<?> target, int requestCode) {
        startForResult(activity, target, null, requestCode);
    }

    /**
     * Same as startForResult without extras.
     */
    public static void startActivityForResult(Activity activity, Class<?> target, int requestCode) {
        startForResult(activity, target, null, requestCode);
    }
}
