/*
 * Wraps the list of SearchedLive groups, each holding the results for one liveType.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchedLiveResultResp implements Serializable {
    private static final long serialVersionUID = 2693749298479729423L;
    public ArrayList<SearchedLive> searchResults;
}
