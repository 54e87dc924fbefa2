/*
 * Event carrying a play URL; the constructor replaces the empty default, null included.
 */
package com.seldenex.gv.bean.event;

public class DeleteMusicEvent {
    public String playurl = "";
    public DeleteMusicEvent(String url) {
        this.playurl = url;
    }
}
