/*
 * Result code and message, params as a string, and a paramo list of UserBean.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    public String resultCode;
    public String resultMsg;
    public String params;
    public List<UserBean> paramo;
}
