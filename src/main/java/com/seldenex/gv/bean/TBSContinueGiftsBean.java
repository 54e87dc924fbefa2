/*
 * Tracks one repeated gift: the SocMsg that carries it, a count not yet shown, and an isShowing
 * flag that starts false.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 * 连送礼物
 */
public class TBSContinueGiftsBean implements Serializable {

    public int unShownCount = 0;
    public SocMsg gift;

    /**
     * isShowing has no setter, so callers change it by direct field access.
     */
    public boolean isShowing = false;

    public TBSContinueGiftsBean(int unShownCount, SocMsg gift) {
        this.unShownCount = unShownCount;
        this.gift = gift;
    }

    public void setGift(SocMsg gift) {
        this.gift = gift;
    }

    public void setUnShownCount(int unShownCount) {
        this.unShownCount = unShownCount;
    }
}
