/*
 * Holds one chat or gift entry; each of its five constructors fills a different subset of the
 * public fields and leaves the rest at their defaults.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class MsgBean implements Serializable {

    public int total_amount;
    public String imgUrl;

    public long id;
    public int currencyValue;
    public String giftImg;
    public String giftName;
    public String msgbody;
    public int flowers_to_send;
    public int giftNum;
    /**
     * Defaults to -1, and only the int-only constructor or a direct write changes it.
     */
    public int back_run = -1;
    public int focus;

    /**
     * id arrives as an int and widens to the long field, so a gift id of 7 is stored as 7L.
     */
    public MsgBean(String imgUrl, int id, int currencyValue, String giftImg, String giftName, int giftNum) {
        this.imgUrl = imgUrl;
        this.id = id;
        this.currencyValue = currencyValue;
        this.giftImg = giftImg;
        this.giftName = giftName;
        this.giftNum = giftNum;
    }

    public MsgBean(int focus ,String msgbody) {
        this.focus = focus;
        this.msgbody = msgbody;
    }

    public MsgBean(String msgbody) {
        this.msgbody = msgbody;
    }

    public MsgBean(long id, int currencyValue, String giftImg, String giftName, int giftNum) {
        this.id = id;
        this.currencyValue = currencyValue;
        this.giftImg = giftImg;
        this.giftName = giftName;
        this.giftNum = giftNum;
    }

    /**
     * A call with a single int, such as new MsgBean(1), binds here rather than to any other
     * overload.
     */
    public MsgBean(int back_run) {
        this.back_run = back_run;
    }

    /**
     * Prints the total, id, gift and message fields; imgUrl, giftNum, back_run and focus do not
     * appear.
     */
    @Override
    public String toString() {
        return "MsgBean{" +
                "total_amount=" + total_amount +
                ", id=" + id +
                ", currencyValue=" + currencyValue +
                ", giftImg='" + giftImg + '\'' +
                ", giftName='" + giftName + '\'' +
                ", msgbody='" + msgbody + '\'' +
                ", flowers_to_send=" + flowers_to_send +
                '}';
    }



}
