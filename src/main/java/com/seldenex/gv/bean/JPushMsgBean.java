/*
 * Push-message record holding body, title, type, sender details and a time, exposed as public
 * fields and through getters and setters.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class JPushMsgBean implements Serializable{

    /**
     * The only private field; it can be reached only through the constructor or getId and setId,
     * and it stays null until one of them assigns it.
     */
    private Long id = null;
    public String body;
    public String title;
    public String msgtype;
    public String sender;
    public String senderUserID;
    public String senderImg;
    public long time;

    public JPushMsgBean() {
    }

    /**
     * Fills all eight fields; senderUserID and senderImg are both Strings placed next to each
     * other, so swapping them compiles without error.
     */
    public JPushMsgBean(Long id, String body, String title, String msgtype, String sender, String senderUserID,String senderImg,long time) {
        this.id = id;
        this.body = body;
        this.title = title;
        this.msgtype = msgtype;
        this.sender = sender;
        this.senderUserID = senderUserID;
        this.senderImg = senderImg;
        this.time = time;
    }

    /**
     * Returns the boxed id, which can be null.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public void setSenderUserID(String senderUserID) {
        this.senderUserID = senderUserID;
    }

    public String getSenderImg() {
        return senderImg;
    }

    public void setSenderImg(String senderImg) {
        this.senderImg = senderImg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
