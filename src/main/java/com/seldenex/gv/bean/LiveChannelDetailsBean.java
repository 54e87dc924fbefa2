/*
 * Channel entry that holds names, URLs, int play and like counts, and String IDs, times and
 * location.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 * description: 直播通道列表实体类
 */
public class LiveChannelDetailsBean implements Serializable {

    public String LiveName;
    public int LiveType;
    public String PicUrl;
    public String ShareUrl;
    public String PlayUrl;
    public int ConPlayCount;    //直播中的观看人数
    public int TotalPlayCount;
    public int LikeCount;

    public String LiveID;
    public String Location;
    public String CreateTime;
    public String SubscribeTime;

    /**
     * The only constructor, so each instance starts with a name, a picture URL and a share URL,
     * while the counts begin at 0 and the other Strings begin as null.
     */
    public LiveChannelDetailsBean(String liveName, String picUrl, String shareUrl) {
        LiveName = liveName;
        PicUrl = picUrl;
        ShareUrl = shareUrl;
    }

    public void setLiveName(String liveName) {
        LiveName = liveName;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }
}
