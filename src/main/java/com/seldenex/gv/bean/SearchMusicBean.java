/*
 * Search result holder pairing a list of MusicInfoListBean entries with PublicInfo records whose
 * total count and status are strings.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class SearchMusicBean implements Serializable {

    public List<MusicInfoListBean> MusicInfoList;
    public List<PublicInfoBean> PublicInfo;

    public static class PublicInfoBean implements Serializable {

        public String TotalNum;
        public String Status;

    }
}
