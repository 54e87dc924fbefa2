/*
 * Stand-in for the WeChat SDK (sign-in, share, pay), which cannot be had here: only the members this app calls.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
