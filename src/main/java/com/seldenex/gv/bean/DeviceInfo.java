/*
 * Serializable wrapper for a single deviceId String, with a readable toString.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    private static final long serialVersionUID = 704445358638228269L;

    public String deviceId;

    @Override
    public String toString() {
        // For deviceId "abc" this yields DeviceInfo{deviceId='abc'}; a null deviceId prints as
        // 'null' inside quotes.
        return "DeviceInfo{" +
                "deviceId='" + deviceId + '\'' +
                '}';
    }
}
