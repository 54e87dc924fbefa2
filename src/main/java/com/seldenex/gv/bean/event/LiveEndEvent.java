package com.seldenex.gv.bean.event;

/**
 * @explain  停止直播事件
 */

public class LiveEndEvent {
}
