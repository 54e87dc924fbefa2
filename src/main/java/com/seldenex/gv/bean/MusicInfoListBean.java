/*
 * Describes one entry in a music list: a Long id, a String ID, the music name, the singer, and the
 * Mp3URL, KrcURL and playURL strings. All fields are public and have matching accessors.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class MusicInfoListBean implements Serializable {

    /**
     * id (Long) and ID (String) are separate fields whose names differ only in case; getId reads
     * the first and getID the second.
     */
    public Long id;
    public String ID;
    public String MusicName;
    public String Singer;
    public String Mp3URL;
    public String KrcURL;
    public String playURL;

    public MusicInfoListBean() {
    }

    public String getPlayURL() {
        return playURL;
    }

    public void setPlayURL(String playURL) {
        this.playURL = playURL;
    }

    /**
     * The parameters use lower-case names (musicName, singer, mp3URL, krcURL) while the fields are
     * capitalised, so the bare assignments reach the fields without this. If a parameter were
     * renamed to match its field, it would shadow the field and the assignment would change
     * nothing.
     */
    public MusicInfoListBean(Long id, String ID, String musicName, String singer, String mp3URL, String krcURL,String playURL) {
        this.id = id;
        this.ID = ID;
        MusicName = musicName;
        Singer = singer;
        Mp3URL = mp3URL;
        KrcURL = krcURL;
        this.playURL = playURL;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMusicName() {
        return MusicName;
    }

    public void setMusicName(String MusicName) {
        this.MusicName = MusicName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSinger() {
        return Singer;
    }

    public void setSinger(String Singer) {
        this.Singer = Singer;
    }

    public String getMp3URL() {
        return Mp3URL;
    }

    public void setMp3URL(String Mp3URL) {
        this.Mp3URL = Mp3URL;
    }

    public String getKrcURL() {
        return KrcURL;
    }

    public void setKrcURL(String KrcURL) {
        this.KrcURL = KrcURL;
    }

}
