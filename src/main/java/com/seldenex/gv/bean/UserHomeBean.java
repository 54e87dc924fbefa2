/*
 * Result code and message with untyped params and a paramo list of FullUserBean.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class UserHomeBean implements Serializable {

    public String resultCode;
    public String resultMsg;
    public Object params;
    public List<FullUserBean> paramo;


}
