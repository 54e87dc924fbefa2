/*
 * Listener that is told when something is shown and when it is hidden.
 */
package com.seldenex.gv.callback;

public  interface StateListener {
    void onShow();
    void onHide();
}
