package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 * Answer to "info_channel": the details of one live channel inside result.
 */
public class InfoChannelResp implements Serializable {

    public ResultBean result;

    /**
     * Inner rather than static, so each instance holds its InfoChannelResp, which is serialized
     * along with it.
     */
    public class ResultBean implements Serializable {
        public String code;
        public String msg;
        public LiveChannelInfoBean data;
    }
}
