/*
 * User record with IDs, name, phone and social codes, create and modify times as longs, an image,
 * gender, authentication state and message, ID-card fields, address, zone code, signature and qq.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    public int appID;
    public int userID;
    public String userName;
    public String phoneCode;
    public String phoneNumber;
    public String wxCode;
    public String wbCode;
    public long createTime;
    public long modifyTime;
    public String imgUrl;
    public String userNumber;
    public int gender;
    public int authentication;
    public String authenticationMsg;
    public String idCardName;
    public String idCardNum;
    public String idCardImgBack;
    public String idCardImgFace;
    public String address;
    public String zoneCode;
    public String signature;
    public String qq;
}
