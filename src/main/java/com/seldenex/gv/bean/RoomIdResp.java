/*
 * Pairs a room number with a server address; the only constructor takes both, so each instance
 * gets both values when it is built.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class RoomIdResp implements Serializable {


    private static final long serialVersionUID = 6152485657970569388L;
    /**
     * The "= 0" initializer runs before the constructor body, which then assigns the value passed
     * in, so the initializer is always replaced.
     */
    public int out_roomID = 0;
    public String out_room_ServerAddress;

    public RoomIdResp(int out_roomID, String out_room_ServerAddress) {
        this.out_roomID = out_roomID;
        this.out_room_ServerAddress = out_room_ServerAddress;
    }

    public int getOut_roomID() {
        return out_roomID;
    }

    public String getOut_room_ServerAddress() {
        return out_room_ServerAddress;
    }

    public void setOut_roomID(int out_roomID) {
        this.out_roomID = out_roomID;
    }

    public void setOut_room_ServerAddress(String out_room_ServerAddress) {
        this.out_room_ServerAddress = out_room_ServerAddress;
    }

    /**
     * Prints both fields and quotes the address: room 12 at address a prints as
     * RoomIdResp{out_roomID=12, out_room_ServerAddress='a'}.
     */
    @Override
    public String toString() {
        return "RoomIdResp{" +
                "out_roomID=" + out_roomID +
                ", out_room_ServerAddress='" + out_room_ServerAddress + '\'' +
                '}';
    }
}
