/*
 * Models the response for fetching live info: result carries a code, a message, an access code, a
 * live ID, a files string and a Data block with play counts, names, URLs and times.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 *  获取直播信息
 */

public class NewLiveBean implements Serializable {
    private static final long serialVersionUID = -324029817942715170L;

    /**
     * Result here is the nested NewLiveBean.Result, which shadows the top-level
     * com.seldenex.gv.bean.Result in this file.
     */
    public Result result;

    public static class Result implements Serializable {

        public String accessCode;
        public String code;
        public Data data;
        public String files;
        public String liveID;
        public String msg;
    }

    /**
     * Data is a static nested class declared beside Result, not inside it. Its liveID is an int
     * while Result.liveID is a String, so matching the two needs a conversion.
     */
    public static class Data implements Serializable{

        public int ConPlayCount;
        public String CreateTime;
        public String LiveName;
        public int LiveType;
        public String Location;
        public String PicUrl;
        public String PlayUrl;
        public String ShareUrl;
        public String SubscribeTime;
        public int TotalPlayCount;
        public int liveID;

    }
}
