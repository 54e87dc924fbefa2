/*
 * Reply to starting a live session, nested as result, which holds code, msg and data. The data
 * part gives the live ID, release and push addresses, name, make time, status, type, m3u8 and RTMP
 * play URLs, and an access code.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class StartLiveBean implements Serializable {

    /**
     * Explicit serialVersionUID values on this class and on ResultBean keep their serialized form
     * stable across compatible changes.
     */
    private static final long serialVersionUID = -3477048987265997599L;

    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * ResultBean and its DataBean are non-static inner classes, so each instance holds a reference
     * to its enclosing object, and serializing one also serializes that object.
     */
    public class ResultBean implements Serializable{

        private static final long serialVersionUID = 239464467828140953L;
        /**
         * code is a string, so checks against it compare text rather than numbers.
         */
        public String code;

        public DataBean data;

        public String msg;

        public String getCode() {

            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }


        public class DataBean implements Serializable{

            /**
             * liveID is a string here, unlike the int LiveID in SearchedLiveData.
             */
            public String liveID;


            public String releaseAddr;

            public String pushAddr;

            public String liveName;

            public String liveMakeTime;

            /**
             * liveStatus and liveType are ints, and their setters do no range check.
             */
            public int liveStatus;

            public int liveType;

            /**
             * Two play URLs are kept side by side, one m3u8 playlist and one RTMP address; neither
             * is derived from the other.
             */
            public String play_url_m3u8;

            public String play_url_rtmp;

            public String getLiveID() {
                return liveID;
            }

            public String getLiveMakeTime() {
                return liveMakeTime;
            }

            public String getLiveName() {
                return liveName;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public int getLiveType() {
                return liveType;
            }

            public String getPlay_url_m3u8() {
                return play_url_m3u8;
            }

            public String getPlay_url_rtmp() {
                return play_url_rtmp;
            }

            public String getPushAddr() {
                return pushAddr;
            }

            public String getReleaseAddr() {
                return releaseAddr;
            }

            public void setLiveID(String liveID) {
                this.liveID = liveID;
            }

            public void setLiveMakeTime(String liveMakeTime) {
                this.liveMakeTime = liveMakeTime;
            }

            public void setLiveName(String liveName) {
                this.liveName = liveName;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setLiveType(int liveType) {
                this.liveType = liveType;
            }

            public void setPlay_url_m3u8(String play_url_m3u8) {
                this.play_url_m3u8 = play_url_m3u8;
            }

            public void setPlay_url_rtmp(String play_url_rtmp) {
                this.play_url_rtmp = play_url_rtmp;
            }

            public void setPushAddr(String pushAddr) {
                this.pushAddr = pushAddr;
            }

            public void setReleaseAddr(String releaseAddr) {
                this.releaseAddr = releaseAddr;
            }

            /**
             * access_code has no getter or setter, so it is read and written directly as a public
             * field.
             */
            public String access_code;

        }
    }

}
