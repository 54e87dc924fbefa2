/*
 * Banner response: a result code and message plus a list of image entries, each with an order, a
 * key, a type and an image URL.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class HotBannerBean implements Serializable {

    public String resultMsg;
    public Object params;
    public String resultCode;
    public List<ParamoBean> paramo;

    public static class ParamoBean implements Serializable{

        /**
         * imageOrder and type are ints; key and imageUrl are Strings.
         */
        public int imageOrder;
        public String key;
        public int type;
        public String imageUrl;
    }
}
