/*
 * Bill-list response: a result code and message plus a paramo list of ParamoBean records, each one
 * holding IDs, currency figures and a creation time.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class BillListBean implements Serializable {

    public String resultMsg;
    public Object params;
    public String resultCode;
    public List<ParamoBean> paramo;

    /**
     * Static nested, so a ParamoBean can be created without an enclosing BillListBean.
     */
    public static class ParamoBean implements Serializable {

        public int userID;
        public int appID;
        public int currencyValue;
        public int currencyRatio;
        public int rechargeRmb;
        public int id;
        /**
         * long rather than int, unlike every other field here.
         */
        public long createTime;
    }
}
