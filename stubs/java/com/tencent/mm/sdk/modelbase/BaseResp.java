/*
 * Stand-in for the WeChat SDK (sign-in, share, pay), which cannot be had here: only the members this app calls.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
