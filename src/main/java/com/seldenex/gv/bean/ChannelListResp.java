/*
 * Channel-list response that wraps a deviceID and a ResultBean, whose data list holds
 * LiveChannelDetailsBean entries.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelListResp implements Serializable {

    public String deviceID;
    public ResultBean result;

    /**
     * A non-static inner class: creating one needs an enclosing ChannelListResp, and serializing
     * it also writes that outer instance.
     */
    public class ResultBean implements Serializable {
        public String msg;
        public String code;
        public List<LiveChannelDetailsBean> data;
    }
}
