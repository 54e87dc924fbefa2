/*
 * Groups a list of SearchedLiveData under one liveType, built through the constructor and changed
 * later through plain getters and setters.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class SearchedLive implements Serializable {
    /**
     * A fixed serialVersionUID means deserialization does not rely on a computed ID that shifts
     * when the class changes.
     */
    private static final long serialVersionUID = 6940795289132236233L;

    public int liveType;
    public List<SearchedLiveData> data;

    public SearchedLive(int liveType, List<SearchedLiveData> data) {
        this.liveType = liveType;
        this.data = data;
    }

    public List<SearchedLiveData> getData() {
        return data;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setData(List<SearchedLiveData> data) {
        this.data = data;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }
}
