/*
 * Models a paged list of my videos: result holds a code, a message and a DataBean of page
 * counters, plus a list of VodNodeBean entries that each describe one video.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的视频列表
 */

public class MyVideosResp implements Serializable {

    public ResultBean result;


    /**
     * Every nested class here is static, so each can be created and serialized without an
     * enclosing MyVideosResp.
     */
    public static class ResultBean implements Serializable {

        public String code;
        public DataBean data;
        public String msg;

        public static class DataBean implements Serializable {

            public int pageNo;
            public int pageSize;
            public int totalPage;
            public int totalSize;
            public List<VodNodeBean> vod_node;


        }
    }

    public static class VodNodeBean implements Serializable {

        public String creat_time;
        public int duration;
        public int live_con_play;
        public String live_id;
        public String live_name;
        public String live_pic_url;
        public int live_total_play;
        public String location;
        public String resolution;
        public String vod_capture_pic_url;
        public String vod_id;
        public String vod_name;
        public String vod_play_url;
        public int vod_playcount;
        public String vod_share_url;
    }
}
