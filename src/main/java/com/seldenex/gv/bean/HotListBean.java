/*
 * Hot-list response: paging figures in params and one ParamoBean per live stream in paramo,
 * carrying viewer counts, URLs, owner details and timestamps.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class HotListBean implements Serializable {


    public String resultMsg;
    public ParamsBean params;
    public String resultCode;
    public List<ParamoBean> paramo;

    /**
     * Holds the same four paging fields as FansListBean's params, declared in a different order.
     */
    public static class ParamsBean implements Serializable {
        public int pageNo;
        public int totalPages;
        public int pageSize;
        public int total;
    }

    public static class ParamoBean implements Serializable {


        public long liveID;
        public String releaseUrl;
        public String liveName;
        public String authentication;
        public int curViewers;
        public String portrait;
        /**
         * The field name is spelled localtion, and that exact spelling is the name any field-name
         * mapping has to match.
         */
        public String localtion;
        public String playUrl;
        public int id;
        public long createTime;
        public int totalViewers;
        public int liveStop;
        public String picUrl;
        /**
         * Kept beside playUrl, so a stream entry carries two separate play addresses.
         */
        public String m3u8PlayUrl;
        public String userName;
        public int userID;
        public String liveStreamName;
        public int appID;
        public long liveStartTime;
        public long modifyTime;
        public int liveStatus;

    }
}
