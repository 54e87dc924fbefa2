/*
 * Field-less event class; its type alone is the signal, with nothing passed along.
 */
package com.seldenex.gv.bean.event;

/**
 * Description：切换至热门页事件类
 */

public class SwitchToHotEvent {

    public SwitchToHotEvent() {
    }
}
