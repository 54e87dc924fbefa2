/*
 * Home page profile: user identity and location fields, follow, fans and gift counters, an
 * AmountBean list, and the current live ID, name, time, status and URLs.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class UserHomepageBean implements Serializable {
    public int userID;
    public String imgUrl;
    public String userName;
    public String userNumber;
    public int gender;
    public String city;
    public int authentication;
    public String zoneCode;
    public String wxCode;
    public String signature;

    public int followNum;
    public int fansNum;
    public int giveCount;
    public int receiveAmount;
    public int giveAmount;
    public int giftNum;
    public List<AmountBean> amount;
    /**
     * liveID is a long here, while StartLiveBean keeps its liveID as a string.
     */
    public long liveID;
    public String liveName;
    public long liveModifyTime;
    public int liveStatus;
    public String playUrl;
    public String releaseUrl;
}
