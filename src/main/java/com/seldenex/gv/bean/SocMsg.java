/*
 * Speech message with sender fields and a SocDataBean payload; SocRoomMultiMsgResp batches these
 * and TBSContinueGiftsBean wraps one.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 * 发言消息
 */
public class SocMsg implements Serializable {
    public int cmd;
    public String msg;
    public String nickName;
    public int gender;
    public String user_id;
    public String sender_head;
    public String user_type;
    public String imgUrl;
    public SocDataBean data;

    @Override
    public String toString() {
        // data is appended through SocDataBean.toString, so its fields nest in the output; a null
        // data prints as null.
        return "SocMsg{" +
                "cmd=" + cmd +
                ", msg='" + msg + '\'' +
                ", nickName='" + nickName + '\'' +
                ", gender=" + gender +
                ", user_id='" + user_id + '\'' +
                ", sender_head='" + sender_head + '\'' +
                ", user_type='" + user_type + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", data=" + data +
                '}';
    }
}
