/*
 * Holds one live channel's details (name, ID, status and type codes, picture paths, playback URLs
 * and push and publish addresses) as a Serializable bean. Its fields are public and also have
 * getter/setter pairs. Five constructors fill different subsets: nothing, a display subset of
 * name, picture, publish address and user, the live ID alone, or every field. Anything a
 * constructor does not set stays null, or 0 for the two int codes.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's members;
 * adding or changing members changes that value, and copies serialized before the change no longer
 * read back.
 */
public class LiveChannelInfoBean implements Serializable {

    /**
     * access_code
     * device_pic   视频画面路径
     * liveID   直播ID
     * liveMakeTime 直播时长
     * liveName     直播名称
     * liveStatus   直播状态
     * liveType     直播类型
     * live_pic     直播图片
     * play_url_m3u8 m3u8格式
     * play_url_rtmp rtmp格式
     * pushAddr     推流地址
     * releaseAddr  发布地址
     */

    private Long id;
    /**
     * Fields are public as well as having accessors, so other code may write them directly; any
     * check placed in a setter would not cover those direct writes.
     */
    public String access_code;
    public String device_pic;
    public String liveID;
    public String liveMakeTime;
    public String liveName;
    public String userName;
    /**
     * liveStatus and liveType are plain ints, so an instance built by a constructor that omits
     * them reads 0 for both.
     */
    public int liveStatus;
    public int liveType;
    public String live_pic;
    public String play_url_m3u8;
    public String play_url_rtmp;
    public String pushAddr;
    public String releaseAddr;

    /**
     * Leaves every field at its default: null for references and 0 for the two ints.
     */
    public LiveChannelInfoBean() {
    }

    /**
     * Sets only the four display-related fields; liveID, id, the status codes and the other
     * addresses stay unset.
     */
    public LiveChannelInfoBean(String liveName, String live_pic, String releaseAddr,String userName) {
        this.liveName = liveName;
        this.live_pic = live_pic;
        this.releaseAddr = releaseAddr;
        this.userName = userName;
    }

    /**
     * Sets only liveID; every other field keeps its default.
     */
    public LiveChannelInfoBean(String liveID) {
        this.liveID = liveID;
    }

    /**
     * Assigns every field from the argument of the same name, in declared field order.
     */
    public LiveChannelInfoBean(Long id, String access_code, String device_pic, String liveID, String liveMakeTime, String liveName, String userName, int liveStatus, int liveType, String live_pic, String play_url_m3u8, String play_url_rtmp, String pushAddr, String releaseAddr,String extraInfo) {
        this.id = id;
        this.access_code = access_code;
        this.device_pic = device_pic;
        this.liveID = liveID;
        this.liveMakeTime = liveMakeTime;
        this.liveName = liveName;
        this.userName = userName;
        this.liveStatus = liveStatus;
        this.liveType = liveType;
        this.live_pic = live_pic;
        this.play_url_m3u8 = play_url_m3u8;
        this.play_url_rtmp = play_url_rtmp;
        this.pushAddr = pushAddr;
        this.releaseAddr = releaseAddr;

    }

    /**
     * Makes the same assignments as the overload above; the two differ only in their trailing
     * String, so a call picks one by its argument count.
     */
    public LiveChannelInfoBean(Long id, String access_code, String device_pic, String liveID, String liveMakeTime, String liveName, String userName, int liveStatus, int liveType, String live_pic, String play_url_m3u8, String play_url_rtmp, String pushAddr, String releaseAddr) {
        this.id = id;
        this.access_code = access_code;
        this.device_pic = device_pic;
        this.liveID = liveID;
        this.liveMakeTime = liveMakeTime;
        this.liveName = liveName;
        this.userName = userName;
        this.liveStatus = liveStatus;
        this.liveType = liveType;
        this.live_pic = live_pic;
        this.play_url_m3u8 = play_url_m3u8;
        this.play_url_rtmp = play_url_rtmp;
        this.pushAddr = pushAddr;
        this.releaseAddr = releaseAddr;
    }







    public String getAccess_code() {
        return access_code;
    }

    public void setAccess_code(String access_code) {
        this.access_code = access_code;
    }

    public String getDevice_pic() {
        return device_pic;
    }

    public void setDevice_pic(String device_pic) {
        this.device_pic = device_pic;
    }

    /**
     * id is the one private field, so getId and setId are the only way to reach it from outside
     * the class.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLiveID() {
        return liveID;
    }

    public void setLiveID(String liveID) {
        this.liveID = liveID;
    }

    public String getLiveMakeTime() {
        return liveMakeTime;
    }

    public void setLiveMakeTime(String liveMakeTime) {
        this.liveMakeTime = liveMakeTime;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getLive_pic() {
        return live_pic;
    }

    public void setLive_pic(String live_pic) {
        this.live_pic = live_pic;
    }

    public String getPlay_url_m3u8() {
        return play_url_m3u8;
    }

    public void setPlay_url_m3u8(String play_url_m3u8) {
        this.play_url_m3u8 = play_url_m3u8;
    }

    public String getPlay_url_rtmp() {
        return play_url_rtmp;
    }

    public void setPlay_url_rtmp(String play_url_rtmp) {
        this.play_url_rtmp = play_url_rtmp;
    }

    public String getPushAddr() {
        return pushAddr;
    }

    public void setPushAddr(String pushAddr) {
        this.pushAddr = pushAddr;
    }

    public String getReleaseAddr() {
        return releaseAddr;
    }

    public void setReleaseAddr(String releaseAddr) {
        this.releaseAddr = releaseAddr;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
