/*
 * Personal home page reply: a result code, a message and a paramo list of UserHomepageBean.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 个人主页返回
 */
public class UserHomePageResp implements Serializable {

    public String resultCode;
    public String resultMsg;
    public List<UserHomepageBean> paramo;


}
