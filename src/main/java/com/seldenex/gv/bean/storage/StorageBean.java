/*
 * Static userId is read from VocApp.deviceId once, when this class initializes; later changes to
 * deviceId don't reach it.
 */
package com.seldenex.gv.bean.storage;

import com.seldenex.gv.base.VocApp;

public class StorageBean {
    public static String userId = VocApp.deviceId;
}
