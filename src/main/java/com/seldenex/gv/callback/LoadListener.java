/*
 * Listener for a load that reports its start, percentage progress and finish.
 */
package com.seldenex.gv.callback;

public interface LoadListener {
    void onStart();

    void onProgress(int percent);

    void onFinish();
}
