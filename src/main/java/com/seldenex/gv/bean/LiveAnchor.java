/*
 * Anchor record with a user type, a room ID, a nickname, an access code, two play URLs, a head
 * image, a location and a live image, built through one of five constructors that each fill a
 * different subset.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 * description: 主播信息实体类
 */
public class LiveAnchor implements Serializable {

    private static final long serialVersionUID = 3645740585125139125L;

    /**
     * Every constructor overwrites this initial "100", so the initializer only matters if a
     * constructor stops assigning user_type.
     */
    public String user_type = "100";
    public String play_url_rtmp;
    public String play_url_m3u8;
    public String nickName;
    public String access_code;
    public String roomID;
    public String head_img_url;
    public String location;
    public String live_img_url;


    /**
     * Minimal form: the URL, access-code, image and location fields stay null.
     */
    public LiveAnchor(String user_type, String roomID, String nickName) {
        this.user_type = user_type;
        this.roomID = roomID;
        this.nickName = nickName;
    }

    /**
     * Arguments run play_url_m3u8 then play_url_rtmp, the opposite of the field declaration order,
     * so passing them in field order swaps the two URLs.
     */
    public LiveAnchor(String user_type, String access_code, String roomID, String nickName, String play_url_m3u8, String play_url_rtmp) {
        this.user_type = user_type;
        this.access_code = access_code;
        this.roomID = roomID;
        this.play_url_rtmp = play_url_rtmp;
        this.nickName = nickName;
        this.play_url_m3u8 = play_url_m3u8;
    }

    /**
     * Takes images and location but no access code, so access_code stays null.
     */
    public LiveAnchor(String user_type, String roomID, String nickName, String play_url_m3u8, String play_url_rtmp, String head_img_url, String location) {
        this.user_type = user_type;
        this.roomID = roomID;
        this.play_url_rtmp = play_url_rtmp;
        this.nickName = nickName;
        this.play_url_m3u8 = play_url_m3u8;
        this.head_img_url = head_img_url;
        this.location = location;
    }

    public LiveAnchor(String user_type, String access_code, String roomID, String nickName, String play_url_m3u8, String play_url_rtmp, String head_img_url, String location) {
        this.user_type = user_type;
        this.access_code = access_code;
        this.roomID = roomID;
        this.play_url_rtmp = play_url_rtmp;
        this.nickName = nickName;
        this.play_url_m3u8 = play_url_m3u8;
        this.head_img_url = head_img_url;
        this.location = location;
    }

    public LiveAnchor(String user_type, String access_code, String roomID, String nickName, String play_url_m3u8, String play_url_rtmp, String head_img_url, String location, String live_img_url) {
        this.user_type = user_type;
        this.access_code = access_code;
        this.roomID = roomID;
        this.play_url_rtmp = play_url_rtmp;
        this.nickName = nickName;
        this.play_url_m3u8 = play_url_m3u8;
        this.head_img_url = head_img_url;
        this.location = location;
        this.live_img_url = live_img_url;
    }

    /**
     * Only nickName, roomID and user_type have accessors; the other fields are read and written
     * directly.
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
