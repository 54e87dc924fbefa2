/*
 * Small replacement for SuperToasts 2.0 (com.github.johnpersano.supertoasts.library), which the registry does not serve: only the members this app
 * calls, doing their work.
 */
package com.github.johnpersano.supertoasts.library.utils;

import android.graphics.Color;

public class PaletteUtils {
    /**
     * An opaque colour from its hex digits, such as "F44336".
     */
    public static int getSolidColor(String hex) {
        return Color.parseColor("#" + hex);
    }
}
