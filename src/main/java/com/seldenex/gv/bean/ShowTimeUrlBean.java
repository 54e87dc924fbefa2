/*
 * Play URL response: code and msg plus a DataBean with a play count and one DataListBean per
 * quality, each giving a play URL, a resolution, and display and config names.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class ShowTimeUrlBean implements Serializable {

    public DataBean data;
    public String code;
    public String msg;

    public static class DataBean implements Serializable {

        public int play_count;
        public List<DataListBean> dataList;

        public static class DataListBean implements Serializable {

            public int video_quality;
            public String play_url;
            public String resolution;
            public String show_name;
            public String config_name;

        }
    }
}
