/*
 * Paged video listing response: code and msg sit beside a DataBean that holds the page size,
 * search terms, a PageBean of page counters and the list of video entries.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class ShowTimeBean implements Serializable {

    public DataBean data;
    public String code;
    public String msg;

    public static class DataBean implements Serializable {

        public int page_size;
        public PageBean page;
        public String search_terms;
        public List<DataListBean> dataList;

        public static class DataListBean implements Serializable {

            public int video_switch;
            public String video_cover_url;
            public String video_name;
            public String id;
            public int video_cover_type;
            /**
             * view_pass and remark are typed Object, so they accept any shape.
             */
            public Object view_pass;
            /**
             * create_time, begin_time and end_time are long values; this class does not fix their
             * unit.
             */
            public long create_time;
            public long end_time;
            public long begin_time;
            public int video_status;
            public int istranscode;
            public Object remark;
            /**
             * duration is a double, so it can hold fractional values.
             */
            public double duration;
            public String rid;

        }

        public static class PageBean implements Serializable {

            public int firstPage;
            public int lastPage;
            public int total;
            public int pageNum;
            public int size;
            public int prePage;
            public int nextPage;
            public int pages;
        }
    }
}
