/*
 * Holds a generic static helper that reports whether a value is null.
 */
package com.seldenex.gv.util;

public class NullCheck {

    public static final <V> boolean isNull(V value) {
        return value == null;
    }
}
