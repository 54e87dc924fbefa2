/*
 * Single-method callback that reports a chosen integer index to the caller.
 */
package com.seldenex.gv.callback;

public interface IndexCallback {
    void onIndex(int index);
}
