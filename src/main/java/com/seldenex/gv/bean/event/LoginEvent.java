/*
 * Field-less event class; its type alone is the signal, with nothing passed along.
 */
package com.seldenex.gv.bean.event;

/**
 * 登录事件
 */
public class LoginEvent {

    public LoginEvent() {
    }
}
