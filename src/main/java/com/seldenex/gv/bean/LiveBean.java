/*
 * Live-stream record whose counts, times and IDs are all Strings, filled through five constructors
 * of growing size or through per-field setters.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/*
    *
    * LiveID String 供后台校验硬件使用加密后的key str
    *LiveName String 直播名称 str
    *PlayUrl String 播放地址 str
    *HeadPic_Url String 直播头像 str
    *ShareUrl String 分享地址 str
    *
 */
public class LiveBean implements Serializable {

    private static final long serialVersionUID = -4903696946813487470L;

    /**
     * Sets LiveID only; every other field stays null, and playType stays 0.
     */
    public LiveBean(String liveID) {
        LiveID = liveID;
    }

    public LiveBean(String liveID, String liveName, String playUrl, String headPic_Url, String shareUrl) {
        LiveID = liveID;
        LiveName = liveName;
        PlayUrl = playUrl;
        HeadPic_Url = headPic_Url;
        ShareUrl = shareUrl;
    }

    /**
     * Argument order is liveID, liveName, picUrl, playUrl, headPic_Url, createTime, shareUrl; all
     * seven are Strings, so a misordered call still compiles.
     */
    public LiveBean(String liveID, String liveName, String picUrl, String playUrl, String headPic_Url, String createTime, String shareUrl) {
        LiveID = liveID;
        LiveName = liveName;
        PicUrl = picUrl;
        PlayUrl = playUrl;
        HeadPic_Url = headPic_Url;
        CreateTime = createTime;
        ShareUrl = shareUrl;
    }

    /**
     * Fills all thirteen fields that have setters; counts such as conPlayCount go in as text, not
     * numbers.
     */
    public LiveBean(String liveID, String liveName, String liveType, String picUrl, String playUrl, String headPic_Url, String subscribeTime, String createTime, String location, String shareUrl, String conPlayCount, String totalPlayCount, String likeCount) {
        LiveID = liveID;
        LiveName = liveName;
        LiveType = liveType;
        PicUrl = picUrl;
        PlayUrl = playUrl;
        HeadPic_Url = headPic_Url;
        SubscribeTime = subscribeTime;
        CreateTime = createTime;
        Location = location;
        ShareUrl = shareUrl;
        ConPlayCount = conPlayCount;
        TotalPlayCount = totalPlayCount;
        LikeCount = likeCount;
    }

    /**
     * Leaves every field at its default, so the setters or direct field writes must fill it.
     */
    public LiveBean() {

    }

    /**
     * 播放Url
     */
    public String PlayUrl;
    /**
     * 分享地址
     */
    public String ShareUrl;
    /**
     * 直播名称
     */
    public String LiveName;
    public String PicUrl;//、 图片地址、
    public String HeadPic_Url;// 直播头像
    public String CreateTime;

    public String ConPlayCount;// 当前观看人数、
    public String SubscribeTime;
    public String Location;
    public String LiveID;
    public String LikeCount;
    public String TotalPlayCount;
    public String LiveType;

    /**
     * playType, LiveStatus, AccessCode and Pic_Url have no setter and are set by no constructor,
     * so they change only through direct field writes.
     */
    public int playType;        //是否是回放 0:直播  1:回放
    public String LiveStatus;   // 直播状态 1:正在直播 2:预告
    public String AccessCode;
    /**
     * PicUrl and Pic_Url are separate fields; the setter and the constructors write only PicUrl.
     */
    public String Pic_Url;

    /**
     * Setters exist without matching getters; reads go straight to the public fields.
     */
    public void setLiveName(String liveName) {
        LiveName = liveName;
    }

    public void setLiveType(String liveType) {
        LiveType = liveType;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public void setPlayUrl(String playUrl) {
        PlayUrl = playUrl;
    }

    public void setHeadPic_Url(String headPic_Url) {
        HeadPic_Url = headPic_Url;
    }

    public void setSubscribeTime(String subscribeTime) {
        SubscribeTime = subscribeTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public void setConPlayCount(String conPlayCount) {
        ConPlayCount = conPlayCount;
    }

    public void setTotalPlayCount(String totalPlayCount) {
        TotalPlayCount = totalPlayCount;
    }

    public void setLikeCount(String likeCount) {
        LikeCount = likeCount;
    }

    public void setLiveID(String liveID) {
        LiveID = liveID;
    }

}
