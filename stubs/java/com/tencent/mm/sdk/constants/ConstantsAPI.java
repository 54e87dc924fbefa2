/*
 * Stand-in for the WeChat SDK (sign-in, share, pay), which cannot be had here: only the members
 * this app calls.
 */
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
