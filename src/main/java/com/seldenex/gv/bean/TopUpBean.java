/*
 * Top-up reply whose paramo lists, per userID, amount entries that each pair a currency ID with an
 * int amount.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class TopUpBean implements Serializable {

    public String resultCode;
    public String resultMsg;
    public Object params;
    public List<ParamoBean> paramo;

    public static class ParamoBean implements Serializable {

        public int userID;
        public List<AmountBean> amount;

        public static class AmountBean implements Serializable {

            public int currencyID;
            /**
             * amount is an int here, while RunkingListbean keeps its amounts as strings.
             */
            public int amount;
        }
    }
}
