/*
 * Event carrying one integer type code, 0 unless the constructor sets another value.
 */
package com.seldenex.gv.bean.event;

/**
 * 消息到来事件
 */
public class MsgReceivedEvent {
    public int type = 0;

    public MsgReceivedEvent(int type) {
        this.type = type;
    }
}
