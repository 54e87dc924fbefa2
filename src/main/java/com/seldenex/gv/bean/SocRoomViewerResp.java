/*
 * Room viewer reply whose data holds a list of RoommateBean entries, each with a head image, an ID
 * and a type.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房间观众列表
 */
public class SocRoomViewerResp extends SocBaseResp {
    public Data data;

    public class Data implements Serializable {
        public List<RoommateBean> roommate;
    }
}
