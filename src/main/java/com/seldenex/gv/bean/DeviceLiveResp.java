/*
 * Device live-list response: a deviceID plus a Result whose data list holds LiveInfo records with
 * names, URLs, times and play counts.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceLiveResp implements Serializable {


    private static final long serialVersionUID = -3430554093471667299L;
    public String deviceID;

    public Result result;

    /**
     * Result and LiveInfo are non-static inner classes, so each one needs an enclosing
     * DeviceLiveResp to exist and is serialized along with it.
     */
    public class Result implements Serializable {
        public String msg;
        public String code;
        public List<LiveInfo> data;
    }


    public class LiveInfo implements Serializable {
        /**
         * LiveID is a long here, while LiveChannelDetailsBean and LiveBean keep it as a String.
         */
        public long LiveID;

        public String LiveName; //直播名称
        public int LiveType;
        public String PicUrl;//缩略图
        public String PlayUrl;

        /**
         * Both times are kept as unparsed Strings.
         */
        public String SubscribeTime;
        public String CreateTime;
        public String Location;

        public String ShareUrl;

        public int ConPlayCount;
        public int TotalPlayCount;
        public int LikeCount;
    }
}
