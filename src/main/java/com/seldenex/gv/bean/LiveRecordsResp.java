/*
 * Wraps a device's list of live records. The outer object holds the device ID and a ResultBean,
 * which carries a code, a message and the ArrayList of LiveBean entries.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveRecordsResp implements Serializable {

    private static final long serialVersionUID = 8557600726107344349L;

    public String deviceID;
    public ResultBean result;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * ResultBean is an inner class, so each instance needs an enclosing LiveRecordsResp and
     * serializes it along with itself.
     */
    public class ResultBean implements Serializable{

        public String code;

        public String msg;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this bean.
         */
        public ArrayList<LiveBean> getData() {
            return data;
        }

        public void setData(ArrayList<LiveBean> data) {
            this.data = data;
        }

        public ArrayList<LiveBean> data;
    }
}
