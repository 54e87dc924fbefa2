/*
 * Holds one room member's head image URL, user ID and user type, all three set together by the
 * single constructor.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class RoommateBean implements Serializable {
    public String headImgUrl;
    public String userID;
    public String userType;

    public RoommateBean(String headImgUrl,String userID,String userType) {
        this.headImgUrl = headImgUrl;
        this.userID = userID;
        this.userType = userType;
    }
}
