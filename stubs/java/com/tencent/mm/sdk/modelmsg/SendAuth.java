/*
 * Stand-in for the WeChat SDK (sign-in, share, pay), which cannot be had here: only the members this app calls.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
