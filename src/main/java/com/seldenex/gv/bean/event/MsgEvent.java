/*
 * Message-count change event: the sign of type gives the direction and its magnitude the kind (1
 * system, 2 private); change_count stays 0 with the one-argument constructor.
 */
package com.seldenex.gv.bean.event;

/**
 * 消息状态改变事件
 */
public class MsgEvent {
    public static int MSG_SYS_ADD = 1; //1.系统消息 增加
    public static int MSG_SYS_DEL = -1; //-1  系统消息 减少
    public static int MSG_PRIVATE_ADD = 2; //2 私信   增加
    public static int MSG_PRIVATE_DEL = -2; // -2 私信 减少
    public int type = MSG_SYS_ADD;

    public int change_count = 0;

    public MsgEvent(int type) {
        this.type = type;
    }
    public MsgEvent(int type,int cc) {
        this.type = type;
        this.change_count = cc;
    }
}
