/*
 * Data block carried in SocMsg.data, covering room counters, host details, gift details, a message
 * body and several flags, with a toString that lists the fields.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class SocDataBean implements Serializable {
    public int room_online_users;
    public int is_live_online;
    public String location;
    public String master_nikename;
    public String live_name;
    public String master_userid;
    /**
     * total_amount is set to 0 explicitly, the same value as the int default.
     */
    public int total_amount = 0;
    public int total_views;
    public long id;
    public int currencyValue;
    public String giftImg;
    public String giftName;
    public int giftNum;
    public String msgbody = "";
    public int focus;
    public int flowers_to_send;
    /**
     * back_run and userAuditionLevel start at -1 rather than the int default 0, so a fresh
     * instance can be told apart from one that was assigned 0.
     */
    public int back_run = -1;
    public int userAuditionLevel = -1;
    public String imgUrl;

    @Override
    public String toString() {
        // Builds the text by concatenation; a null string appears as null inside the quotes.
        return "SocDataBean{" +
                "room_online_users=" + room_online_users +
                ", is_live_online=" + is_live_online +
                ", location='" + location + '\'' +
                ", master_nikename='" + master_nikename + '\'' +
                ", live_name='" + live_name + '\'' +
                ", master_userid='" + master_userid + '\'' +
                ", total_amount=" + total_amount +
                ", total_views=" + total_views +
                ", id=" + id +
                ", currencyValue=" + currencyValue +
                ", giftImg='" + giftImg + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftNum=" + giftNum +
                ", msgbody='" + msgbody + '\'' +
                ", focus=" + focus +
                ", flowers_to_send=" + flowers_to_send +
                ", back_run=" + back_run +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
