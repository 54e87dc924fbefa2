/*
 * Heartbeat reply holding a beat value and a forced_offline flag, both as ints.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class SocHeartBeatResp implements Serializable {
    public int beat;
    public int forced_offline;
}
