/*
 * List response whose paramo groups entries by userTypeName; each ListBean in a group gives the
 * user, the viewer count, images, and play and release URLs as strings.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class SiftBean implements Serializable {

    public String resultCode;
    public String resultMsg;
    public Object params;
    public List<ParamoBean> paramo;

    public static class ParamoBean implements Serializable {

        public String userTypeName;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public String userName;
            /**
             * curViewers, liveID and userNumber are strings, so numeric comparisons need parsing
             * first.
             */
            public String curViewers;
            public String userID;
            public String picUrl;
            public String portrait;
            public String releaseUrl;
            public String liveID;
            public String userNumber;
            public String playUrl;

        }
    }
}
