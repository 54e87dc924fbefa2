/*
 * Serializable holder for a result code and message, an untyped params object, and a list of
 * entries pairing a user ID with a currency ID and an integer amount.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class VirtualCurrencyNumberBean implements Serializable {

    public String resultMsg;
    public String resultCode;
    public Object params;
    public List<ParamoBean> paramo;

    public static class ParamoBean implements Serializable {

        public String userID;
        public int currencyAmount;
        public int currencyID;
    }
}
