/*
 * Field-less event class; its type alone is the signal, with nothing passed along.
 */
package com.seldenex.gv.bean.event;

/**
 * 登出事件
 */
public class LogOutEvent {

    public LogOutEvent() {
    }
}
