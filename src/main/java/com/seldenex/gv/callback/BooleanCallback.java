/*
 * Single-method callback that reports a boolean result to its caller.
 */
package com.seldenex.gv.callback;

public interface BooleanCallback {
    void onResult(boolean flag);
}
