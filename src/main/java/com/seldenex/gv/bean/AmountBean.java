/*
 * Serializable holder that pairs a userID with three int figures: amount, currencyAmount and
 * currencyID.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class AmountBean implements Serializable {
    public int amount;
    public int currencyAmount;
    public int currencyID;

    /**
     * userID is a String here, while most sibling beans store userID as an int.
     */
    public String userID;
}
