/*
 * Event carrying a single focused flag, taken from the constructor argument.
 */
package com.seldenex.gv.bean.event;

public class FocusEvent {
    public boolean isFocused = false;
    public FocusEvent(boolean focused) {
        this.isFocused = focused;
    }
}
