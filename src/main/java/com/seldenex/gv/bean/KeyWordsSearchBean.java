/*
 * Keyword-search response: a list of user entries with profile fields, live-channel fields,
 * counters and a list of per-currency amounts.
 */
package com.seldenex.gv.bean;

import java.util.List;

public class KeyWordsSearchBean {

    public String resultMsg;
    public Object params;
    public String resultCode;
    public List<ParamoBean> paramo;

    public static class ParamoBean {

        public String signature;
        public String city;
        /**
         * Fields typed Object hold whatever value was stored, null included, so a reader must
         * check the runtime type before casting.
         */
        public Object qq;
        public String imgUrl;
        public String wxCode;
        public Object playUrl;
        public Object releaseUrl;
        public Object liveName;
        public int authentication;
        public String userNumber;
        public Object wbCode;
        public Object phoneNumber;
        public int gender;
        public String userName;
        public int userID;
        public int liveStatus;
        public int fansNum;
        public int followNum;
        public int receiveAmount;
        public int giftNum;
        public Object authenticationMsg;
        public Object phoneCode;
        public Object liveID;
        public Object liveModifyTime;

        /**
         * The nested AmountBean is a separate type from both the top-level AmountBean and
         * FullUserBean.AmountBean, so lists of one cannot be assigned to another.
         */
        public List<AmountBean> amount;



        public static class AmountBean {
            public int currencyID;
            public int amount;
        }
    }
}
