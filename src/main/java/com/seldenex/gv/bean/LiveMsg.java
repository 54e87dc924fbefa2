/*
 * Models one live-room message: a numeric command, a nested DataBean payload, a text message, and
 * the sender's nickname and user type. The outer accessors cover cmd, data, msg and nickname.
 * user_type has no accessor, so it is reached only as a public field. The payload fields are
 * public and also have DataBean accessors.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 * live msg
 */

public class LiveMsg implements Serializable {

    /**
     * This fixed version ID covers the outer message only; DataBean declares none of its own.
     */
    private static final long serialVersionUID = -8214399855655101086L;
    public int cmd;
    public DataBean data;
    public String msg;
    public String nickname;
    public String user_type;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * DataBean is an inner, non-static class, so creating one needs an enclosing LiveMsg (msg.new
     * DataBean()). Serializing a DataBean also writes out that enclosing LiveMsg through its
     * hidden outer reference.
     */
    public class DataBean implements Serializable{

        public int flowers_to_send;
        /**
         * Starts at -1 rather than 0, so a payload that never had this set reads -1 and can be
         * told apart from an explicit 0.
         */
        public int is_live_online = -1;
        public long live_start_time;
        public String msgbody;
        public String play_url_m3u8;
        public String play_url_rtmp;
        /**
         * These counters are ints and read 0 when never set.
         */
        public int room_online_users;
        public int room_reviced_flowers;

        public int getFlowers_to_send() {
            return flowers_to_send;
        }

        public void setFlowers_to_send(int flowers_to_send) {
            this.flowers_to_send = flowers_to_send;
        }

        public int getIs_live_online() {
            return is_live_online;
        }

        public void setIs_live_online(int is_live_online) {
            this.is_live_online = is_live_online;
        }

        public long getLive_start_time() {
            return live_start_time;
        }

        public void setLive_start_time(long live_start_time) {
            this.live_start_time = live_start_time;
        }

        public String getMsgbody() {
            return msgbody;
        }

        public void setMsgbody(String msgbody) {
            this.msgbody = msgbody;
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

        public int getRoom_online_users() {
            return room_online_users;
        }

        public void setRoom_online_users(int room_online_users) {
            this.room_online_users = room_online_users;
        }

        public int getRoom_reviced_flowers() {
            return room_reviced_flowers;
        }

        public void setRoom_reviced_flowers(int room_reviced_flowers) {
            this.room_reviced_flowers = room_reviced_flowers;
        }
    }
}
