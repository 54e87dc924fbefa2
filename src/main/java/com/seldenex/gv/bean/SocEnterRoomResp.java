/*
 * Enter-room socket reply that adds a user type, an image URL and a DataBean of room, host, gift
 * and message fields to SocBaseResp.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class SocEnterRoomResp extends SocBaseResp {
    public String user_type;
    public String imgUrl;
    public DataBean data;

    /**
     * Non-static inner DataBean with the same fields and defaults as SocDataBean except
     * userAuditionLevel; creating one needs an enclosing SocEnterRoomResp.
     */
    public class DataBean implements Serializable {
        public int room_online_users;
        public int is_live_online;
        public String location;
        public String master_nikename;
        public String live_name;
        public String master_userid;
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
        public int back_run = -1;
        public String imgUrl;
    }
}
