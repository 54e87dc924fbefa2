/*
 * Result code and message with untyped params and paramo; this class does not implement
 * Serializable.
 */
package com.seldenex.gv.bean;

public class StateBean {

    public String resultCode;
    public String resultMsg;
    public Object params;
    public Object paramo;
}
