/*
 * Event carrying a vod_id; the constructor replaces the empty default, null included.
 */
package com.seldenex.gv.bean.event;

public class DeleteVideoEvent {
    public String vod_id = "";
    public DeleteVideoEvent(String vodid) {
        this.vod_id = vodid;
    }
}
