/*
 * Room message reply that adds one MsgBean to the base fields; its toString prints only data.
 */
package com.seldenex.gv.bean;

/**
 * 接收房间消息
 */
public class SocRoomMsgResp extends SocBaseResp {
    public MsgBean data;

    @Override
    public String toString() {
        return "SocRoomMsgResp{" +
                "data=" + data +
                '}';
    }
}
