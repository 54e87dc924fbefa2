/*
 * Holds a result code, a result message and two payload slots, params and paramo, all kept as
 * plain Strings with no parsing.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class AddFollowResp implements Serializable {
    public String resultMsg;
    public String params;
    public String resultCode;
    public String paramo;
}
