/*
 * Event carrying one phone number, set once through the constructor.
 */
package com.seldenex.gv.bean.event;

public class BindPhoneEvent {
    public String phone ;
    public BindPhoneEvent(String updatePhone) {
        this.phone = updatePhone;
    }
}
