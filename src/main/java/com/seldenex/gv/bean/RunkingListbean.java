/*
 * Response holder for a paged list: result code and message at the top, then params with page
 * counters, a list of per-user entries and a total amount kept as a string.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class RunkingListbean implements Serializable {

    public String resultCode;
    public String resultMsg;
    public ParamsBean params;
    /**
     * paramo is typed Object, so its contents carry no fixed shape here.
     */
    public Object paramo;

    public static class ParamsBean implements Serializable {

        public PageBean page;
        public List<ListBean> list;
        public String totalAmount;

        public static class ListBean implements Serializable {

            public String userName;
            public String userID;
            public String imgUrl;
            public String authentication;
            public String amount;

        }

        public static class PageBean implements Serializable {
            public int pageNo;
            public int pageSize;
            public int totalPages;
            public int total;
        }
    }
}
