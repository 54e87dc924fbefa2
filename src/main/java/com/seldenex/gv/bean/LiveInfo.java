/*
 * Carries a live session's details as a Serializable bean whose private fields are reached only
 * through their getters and setters. Every value here is a String, status and type included,
 * unlike the int codes in LiveChannelInfoBean. Numeric codes therefore stay as text, and any
 * comparison has to be made on strings or after parsing.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class LiveInfo implements Serializable {

    /**
     * The fixed serialVersionUID keeps copies serialized by other builds readable while the fields
     * stay compatible; changing the number stops earlier copies from loading.
     */
    private static final long serialVersionUID = -977264070092027603L;

    private String accessCode;
    private String againstType;
    private String code;
    private String liveID;
    private String liveMakeTime;
    private String liveName;
    /**
     * As Strings, liveStatus and liveType can be null, a state kept apart from every code value,
     * which an int field could not express.
     */
    private String liveStatus;
    private String liveType;
    private String pushAddr;
    private String releaseAddr;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getAgainstType() {
        return againstType;
    }

    public void setAgainstType(String againstType) {
        this.againstType = againstType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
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
}
