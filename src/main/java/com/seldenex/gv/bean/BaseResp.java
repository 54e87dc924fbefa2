/*
 * Minimal serializable result holder with an int code and a text message.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 * Silences the inspection that would suggest narrowing the public fields' visibility.
 */
@SuppressWarnings("WeakerAccess")
public class BaseResp implements Serializable {
    public int code;
    public String msg;

}
