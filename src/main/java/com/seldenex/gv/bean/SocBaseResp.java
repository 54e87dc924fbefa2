/*
 * Common socket reply fields: command, message, sender gender, head image, user ID and nickname,
 * extended by the room reply classes.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 * 基本socket返回
 */
public class SocBaseResp implements Serializable {
    public int cmd;
    public String msg;
    public int gender;
    public String sender_head;
    public String user_id;

    public String nickName;

}
