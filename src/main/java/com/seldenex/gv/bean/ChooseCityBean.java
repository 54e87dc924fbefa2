/*
 * City-list response: the result code and message, plus a paramo list of zones, each with a name,
 * a code, an id and a creation time.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class ChooseCityBean implements Serializable {

    public String resultMsg;
    public Object params;
    public String resultCode;
    public List<ParamoBean> paramo;

    /**
     * Static nested, so entries can be created without an outer ChooseCityBean.
     */
    public static class ParamoBean {
        public String zoneName;
        public String zoneCode;
        public int id;
        public long createTime;
    }
}
