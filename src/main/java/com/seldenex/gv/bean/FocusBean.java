/*
 * Follow-list response: paging counters plus an isFollow flag in params, and one ParamoBean per
 * followed user in paramo.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 关注列表实体类
 */
@SuppressWarnings("ALL")
public class FocusBean implements Serializable {

    public String          resultMsg;
    public ParamsBean      params;
    public String          resultCode;
    public List<ParamoBean> paramo;

    /**
     * Unlike HotListBean's paging object, this one also carries an int isFollow.
     */
    public static class ParamsBean implements Serializable{

        public int pageNo;
        public int totalPages;
        public int pageSize;
        public int total;
        public int isFollow;
    }

    /**
     * Each entry mixes an int userID with String fields for every other value, counts included.
     */
    public static class ParamoBean implements Serializable{

        public int userID;
        public String liveName;//直播标题
        public String signature;//直播简介
        public String gender;
        public String authentication;//创建者是否认证
        public String city;
        public String playUrl;
        /**
         * liveID is a String in this bean but a long in HotListBean and FullUserBean.
         */
        public String  liveID;
        public String picUrl;
        public String userName;//创建者名字
        public String liveStatus;//直播状态
        public String releaseAddr;
        public String portrait;//头像
        public String onlineUsers;//观看人数
    }
}
