/*
 * Outgoing message with a command number, a DataBean carrying the message body, a msg label and a
 * sender nickname. The three-argument constructor builds the DataBean itself and fixes msg to
 * "barrage".
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class SendMsgBean implements Serializable {

    public int cmd;
    public DataBean data;
    public String msg;
    public String nickname;

    public SendMsgBean(int cmd, DataBean data, String msg, String nickname) {
        this.cmd = cmd;
        this.data = data;
        this.msg = msg;
        this.nickname = nickname;
    }
    /**
     * Wraps msgbody in a new DataBean bound to this instance and sets msg to the fixed "barrage"
     * label.
     */
    public SendMsgBean(int cmd, String  msgbody, String nickname) {
        this.cmd = cmd;
        this.data = new DataBean(msgbody);
        this.msg = "barrage";
        this.nickname = nickname;
    }

    /**
     * Leaves data null, so setMsgBody must not be called until setData has supplied a DataBean.
     */
    public SendMsgBean() {
    }

    public int getCmd() {
        return cmd;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Writes into the existing DataBean rather than replacing it, and throws NullPointerException
     * when data is null.
     */
    public void setMsgBody(String msbody) {
        this.data.msgbody = msbody;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Non-static inner class: a DataBean can only be created with an enclosing SendMsgBean
     * instance.
     */
    public class DataBean implements Serializable {

        public String msgbody;

        public DataBean(String msgbody) {
            this.msgbody = msgbody;
        }

        public String getMsgbody() {
            return msgbody;
        }

        public void setMsgbody(String msgbody) {
            this.msgbody = msgbody;
        }
    }
}
