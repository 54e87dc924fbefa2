/*
 * Field-less event class; its type alone is the signal, with nothing passed along.
 */
package com.seldenex.gv.bean.event;

public class TopUpActFinishEvent {

    public TopUpActFinishEvent() {
    }
}
