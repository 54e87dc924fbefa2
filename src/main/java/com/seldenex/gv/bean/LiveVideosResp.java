/*
 * Shapes a paged video-list response: result holds a code, a message and a DataBean with page
 * number, page size, totals and the VideoBean list.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class LiveVideosResp implements Serializable {

    public ResultBean result;

    public class ResultBean implements Serializable {

        public String code;
        public DataBean data;
        public String msg;

        public class DataBean implements Serializable {

            public int pageNo;
            public int pageSize;
            public int totalPage;
            public int totalSize;
            public List<VideoBean> vod_node;


        }
    }
}
