/*
 * Payment reply with a trade number, an int trade status, and an ArgsBean holding partner, prepay
 * and app IDs, a sign, a timestamp, a nonce string and v_package, all as strings.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class TopUpWXBean implements Serializable {

    public ArgsBean args;
    public String trade_no;
    public int trade_status;

    public static class ArgsBean implements Serializable {

        public String partnerid;
        public String prepayid;
        public String sign;
        public String timestamp;
        public String appid;
        public String noncestr;
        public String v_package;
    }
}
