/*
 * One live entry in a search result: ID, name, picture, share and play URLs, create and subscribe
 * times as strings, and play, like and type counters as ints.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class SearchedLiveData implements Serializable {
    /**
     * An explicit ID keeps serialized copies readable across compatible class changes.
     */
    private static final long serialVersionUID = 4120492086921639337L;

    /**
     * Fields are public and capitalized, and the getters and setters below read and write these
     * same fields, so direct access and accessor access see one value.
     */
    public int LiveID;
    public String LiveName;
    public String PicUrl;
    public String ShareUrl;
    public String PlayUrl;
    /**
     * CreateTime and SubscribeTime stay raw strings; nothing in this class parses them.
     */
    public String CreateTime;
    public String SubscribeTime;
    /**
     * TotalPlayCount and ConPlayCount are separate int counters; neither setter checks the range
     * or relates one to the other.
     */
    public int TotalPlayCount;
    public int ConPlayCount;
    public int LikeCount;
    public int LiveType;

    public int getConPlayCount() {
        return ConPlayCount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public int getLiveID() {
        return LiveID;
    }

    public String getLiveName() {
        return LiveName;
    }

    public int getLiveType() {
        return LiveType;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public String getPlayUrl() {
        return PlayUrl;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public String getSubscribeTime() {
        return SubscribeTime;
    }

    public int getTotalPlayCount() {
        return TotalPlayCount;
    }

    /**
     * Each setter assigns a lowercase parameter to its capitalized field; the names differ, so no
     * this. is needed and no shadowing occurs.
     */
    public void setConPlayCount(int conPlayCount) {
        ConPlayCount = conPlayCount;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }

    public void setLiveID(int liveID) {
        LiveID = liveID;
    }

    public void setLiveName(String liveName) {
        LiveName = liveName;
    }

    public void setLiveType(int liveType) {
        LiveType = liveType;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public void setPlayUrl(String playUrl) {
        PlayUrl = playUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public void setSubscribeTime(String subscribeTime) {
        SubscribeTime = subscribeTime;
    }

    public void setTotalPlayCount(int totalPlayCount) {
        TotalPlayCount = totalPlayCount;
    }
}
