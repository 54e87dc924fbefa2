/*
 * Stand-in for the Weibo SDK (sign-in, share), which cannot be had here: only the members this app calls.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
