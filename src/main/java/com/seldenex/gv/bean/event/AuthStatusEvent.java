package com.seldenex.gv.bean.event;

/**
 * 鉴权状态改变事件
 */
public class AuthStatusEvent {
}
