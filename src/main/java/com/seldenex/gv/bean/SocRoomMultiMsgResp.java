/*
 * Reply carrying several room messages as SocMsg entries in data.allsms. AllMsg is a non-static
 * inner class, so it needs an enclosing instance.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 多条房间消息
 */
public class SocRoomMultiMsgResp extends SocBaseResp {
    public AllMsg data;

    @Override
    public String toString() {
        return "SocRoomMsgResp{" +
                "data=" + data +
                '}';
    }

    public class AllMsg implements Serializable {
        public List<SocMsg> allsms;
    }
}
