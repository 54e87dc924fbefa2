/*
 * Gift-history response: a result code and message plus a paramo list where each entry records who
 * gave and who received a gift, the gift itself, the count, the prices and the time.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class GiftListBean implements Serializable {


    public String resultMsg;
    public Object params;
    public String resultCode;
    public List<ParamoBean> paramo;

    public static class ParamoBean implements Serializable {


        /**
         * amount and unitPrice are doubles, while giftCount and every ID are ints.
         */
        public double amount;
        public int receiveUserID;
        public int giveUserID;
        public String receiveUserName;
        public String giveUserImgUrl;
        public String receiveUserImgUrl;
        public String giftName;
        public int giftCount;
        public int giftID;
        public long giveTime;
        public String giveUserName;
        public double unitPrice;
        public String giftImg;
    }
}
