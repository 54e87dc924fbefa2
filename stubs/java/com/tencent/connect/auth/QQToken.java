/*
 * Stand-in for the QQ connect SDK (sign-in), which cannot be had here: only the members this app calls.
 */
package com.tencent.connect.auth;

public class QQToken {
    public QQToken(String appId) {
    }
}
