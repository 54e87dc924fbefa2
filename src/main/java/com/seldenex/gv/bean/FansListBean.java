/*
 * Fans-list response: paging figures in params and one ParamoBean per listed user in paramo.
 */
package com.seldenex.gv.bean;

import java.util.List;

public class FansListBean {

    public String resultMsg;
    public ParamsBean params;
    public String resultCode;
    public List<ParamoBean> paramo;

    /**
     * Paging state: total, the current pageNo, totalPages and pageSize.
     */
    public static class ParamsBean {

        public int total;
        public int pageNo;
        public int totalPages;
        public int pageSize;
    }

    public static class ParamoBean {

        public String userName;
        public String portrait;
        public String gender;
        /**
         * Every field of a fan entry is a String, including isFollow, userID and appID, which
         * other beans keep as ints.
         */
        public String isFollow;
        public String authentication;
        public String signature;
        public String userID;
        public String appID;
        public String city;
    }
}
