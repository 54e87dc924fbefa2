/*
 * Follow-check response whose params object carries the isFollow flag beside the result code and
 * message.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class CheckIsFollowResp implements Serializable {
    public String resultMsg;
    public String resultCode;
    public ParamsBean params;
    public String paramo;

    public class ParamsBean {
        /**
         * The follow flag is an int here, while FansListBean stores isFollow as a String.
         */
        public int isFollow;
    }
}
