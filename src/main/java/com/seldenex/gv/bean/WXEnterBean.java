/*
 * Serializable holder for an access token, its expiry, refresh token, openid, scope and unionid,
 * plus an error code and message; expires_in and expiresIn are separate fields.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class WXEnterBean implements Serializable {

    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;


    public int expiresIn;
    public int errcode;
    public String errmsg;

}
