/*
 * Gift catalogue response: a paramo list of GiftBean entries plus a params object that carries a
 * version string.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class GiftsResp implements Serializable {


    public String resultMsg;
    public String resultCode;
    public Params params;
    public List<GiftBean> paramo;


    /**
     * Non-static inner class, so a Params is created through a GiftsResp instance and serialized
     * along with it.
     */
    public class Params implements Serializable {
        public String version;
    }
}
