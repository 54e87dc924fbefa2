/*
 * Gift record holding its name, image, the currency it costs and the currency its receiver gains,
 * its app, timestamps, sort position and a selection flag, exposed both as public fields and
 * through getters and setters.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class GiftBean implements Serializable {

    /**
     * A boxed Long that starts as null, so a gift with no id can be told apart from one whose id
     * is 0.
     */
    public Long id = null;//礼物id
    public String giftName;// 礼物名称

    public String giftImg;// 礼物图片

    public int giveCurrencyID;// 购买礼物使用的货币id

    public int giveCurrencyValue;//赠送礼物消耗的货币

    public int receiveCurrencyID;//接受者获得的货币id

    public int position;// 礼物排序

    public int receiveCurrencyValue;//接受者获得的货币

    public int appID;// app的id

    public long modifyTime;

    public long createTime;

    /**
     * Starts false; nothing in this class changes it apart from the setter and the 12-argument
     * constructor.
     */
    public boolean is_choosen = false;//礼物是否被选中

    public GiftBean() {
    }

    /**
     * Sets every field; note that is_choosen comes before position at the end of the argument
     * list.
     */
    public GiftBean(Long id, String giftName, String giftImg, int giveCurrencyID, int giveCurrencyValue, int receiveCurrencyID, int receiveCurrencyValue, int appID, long modifyTime, long createTime, boolean is_choosen,int position) {
        this.id = id;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.giveCurrencyID = giveCurrencyID;
        this.giveCurrencyValue = giveCurrencyValue;
        this.receiveCurrencyID = receiveCurrencyID;
        this.receiveCurrencyValue = receiveCurrencyValue;
        this.appID = appID;
        this.modifyTime = modifyTime;
        this.createTime = createTime;
        this.is_choosen = is_choosen;
        this.position = position;
    }

    /**
     * Sets only id, name, image and giveCurrencyValue; the other int and long fields stay 0,
     * is_choosen stays false and position stays 0.
     */
    public GiftBean(Long id, String giftName, String giftImg, int giveCurrencyValue) {
        this.id = id;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.giveCurrencyValue = giveCurrencyValue;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public int getGiveCurrencyID() {
        return giveCurrencyID;
    }

    public void setGiveCurrencyID(int giveCurrencyID) {
        this.giveCurrencyID = giveCurrencyID;
    }

    public int getGiveCurrencyValue() {
        return giveCurrencyValue;
    }

    public void setGiveCurrencyValue(int giveCurrencyValue) {
        this.giveCurrencyValue = giveCurrencyValue;
    }

    public int getReceiveCurrencyID() {
        return receiveCurrencyID;
    }

    public void setReceiveCurrencyID(int receiveCurrencyID) {
        this.receiveCurrencyID = receiveCurrencyID;
    }

    public int getReceiveCurrencyValue() {
        return receiveCurrencyValue;
    }

    public void setReceiveCurrencyValue(int receiveCurrencyValue) {
        this.receiveCurrencyValue = receiveCurrencyValue;
    }

    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }


    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Named getIs_choosen rather than isIs_choosen, so tools that look for the is-prefix boolean
     * getter convention will not pair it with the field.
     */
    public boolean getIs_choosen() {
        return this.is_choosen;
    }

    public void setIs_choosen(boolean is_choosen) {
        this.is_choosen = is_choosen;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Lists every field except position, so two gifts that differ only in position print the
        // same; for example, id 5 with giftName "rose" starts GiftBean{id=5, giftName='rose', and
        // a null id prints as id=null.
        return "GiftBean{" +
                "id=" + id +
                ", giftName='" + giftName + '\'' +
                ", giftImg='" + giftImg + '\'' +
                ", giveCurrencyID=" + giveCurrencyID +
                ", giveCurrencyValue=" + giveCurrencyValue +
                ", receiveCurrencyID=" + receiveCurrencyID +
                ", receiveCurrencyValue=" + receiveCurrencyValue +
                ", appID=" + appID +
                ", modifyTime=" + modifyTime +
                ", createTime=" + createTime +
                ", is_choosen=" + is_choosen +
                '}';
    }
}
