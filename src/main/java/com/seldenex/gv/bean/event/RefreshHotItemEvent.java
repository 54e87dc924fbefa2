/*
 * Event carrying one boolean flag named type, set by the constructor.
 */
package com.seldenex.gv.bean.event;

public class RefreshHotItemEvent {
    public boolean type;

    public RefreshHotItemEvent(boolean type) {
        this.type = type;
    }
}
