/*
 * Stand-in for the Weibo SDK (sign-in, share), which cannot be had here: only the members this app calls.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
