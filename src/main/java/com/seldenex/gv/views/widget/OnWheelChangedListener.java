package com.seldenex.gv.views.widget;

/**
 * Hears a wheel's current item change.
 */
public interface OnWheelChangedListener {
    /**
     * Called after the current item has changed, and never when it stays the same.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
