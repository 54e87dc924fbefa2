/*
 * One video record with resolution, location, names, IDs, picture, play and share URLs as strings,
 * and live and VOD play counts as ints.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

    public String resolution;
    public String location;
    public int live_con_play;
    public String vod_name;
    public String live_id;
    public String creat_time;
    public int vod_playcount;
    public String vod_id;
    public String live_pic_url;
    public String vod_capture_pic_url;
    public int live_total_play;
    public String vod_play_url;
    public String vod_share_url;
}
