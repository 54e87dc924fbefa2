/*
 * Serializable record of vod and live fields: names, times, location, picture, play and share
 * URLs, resolution and two play counters. Every field is public, and most also have a getter and
 * setter that only read or write it, so callers may use either path. The one constructor fills ten
 * string fields and leaves the rest at Java defaults.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class VodNodeBean implements Serializable {
    /**
     * Java serialization compares this ID when reading, so changing it makes objects written under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7597736210900115499L;

    public String creat_time;
    public String duration;
    public String live_name;
    public String live_pic_url;
    public String location;
    public String vod_id;
    public String vod_name;
    public String vod_play_url;
    public String vod_share_url;
    public String vod_capture_pic_url;
    /**
     * Has no getter or setter; it is set only by the constructor or through the public field.
     */
    public String live_id;
    public String resolution;
    /**
     * Both counters default to 0; the constructor never sets them, nor resolution or
     * vod_capture_pic_url.
     */
    public int live_con_play;
    public int live_total_play;

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getLive_con_play() {
        return live_con_play;
    }

    public void setLive_con_play(int live_con_play) {
        this.live_con_play = live_con_play;
    }

    public String getLive_name() {
        return live_name;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public String getLive_pic_url() {
        return live_pic_url;
    }

    public void setLive_pic_url(String live_pic_url) {
        this.live_pic_url = live_pic_url;
    }

    public int getLive_total_play() {
        return live_total_play;
    }

    public void setLive_total_play(int live_total_play) {
        this.live_total_play = live_total_play;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getVod_capture_pic_url() {
        return vod_capture_pic_url;
    }

    public void setVod_capture_pic_url(String vod_capture_pic_url) {
        this.vod_capture_pic_url = vod_capture_pic_url;
    }

    public String getVod_id() {
        return vod_id;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public String getVod_play_url() {
        return vod_play_url;
    }

    public void setVod_play_url(String vod_play_url) {
        this.vod_play_url = vod_play_url;
    }

    public String getVod_share_url() {
        return vod_share_url;
    }

    public void setVod_share_url(String vod_share_url) {
        this.vod_share_url = vod_share_url;
    }


    /**
     * As the only declared constructor, it removes Java's implicit no-argument one, so every
     * instance needs all ten values. All ten parameters are Strings, so a swapped argument still
     * compiles and lands in the wrong field.
     */
    public VodNodeBean(String creat_time, String duration, String live_name, String live_pic_url, String location, String vod_id, String vod_name, String vod_play_url, String vod_share_url, String live_id) {
        this.creat_time = creat_time;
        this.duration = duration;
        this.live_name = live_name;
        this.live_pic_url = live_pic_url;
        this.location = location;
        this.vod_id = vod_id;
        this.vod_name = vod_name;
        this.vod_play_url = vod_play_url;
        this.vod_share_url = vod_share_url;
        this.live_id = live_id;
    }
}
