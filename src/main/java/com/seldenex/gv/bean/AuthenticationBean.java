/*
 * Result holder whose params and paramo are typed Object, so a reader must check the runtime type
 * before casting; unlike most sibling responses it does not implement Serializable.
 */
package com.seldenex.gv.bean;

public class AuthenticationBean {

    public String resultMsg;
    public Object params;
    public String resultCode;
    public Object paramo;
}
