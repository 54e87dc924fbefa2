/*
 * Channel-creation response: a single ResultBean holding code, msg, liveID and accessCode, with a
 * toString on each level for logging.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class CreateLiveChannelResp implements Serializable {


    /**
     * The explicit serialVersionUID keeps serialized instances compatible across rebuilds while
     * the fields stay the same.
     */
    private static final long serialVersionUID = -2335942479723159779L;


    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }


    /**
     * Non-static inner class: it has to be created through an existing outer instance, as in
     * resp.new ResultBean(), and it serializes together with that outer instance.
     */
    public class ResultBean implements Serializable {

        public String code;
        public String msg;
        public String liveID;
        public String accessCode;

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

        public String getLiveID() {
            return liveID;
        }

        public void setLiveID(String liveID) {
            this.liveID = liveID;
        }

        public String getAccessCode() {
            return accessCode;
        }

        public void setAccessCode(String accessCode) {
            this.accessCode = accessCode;
        }

        @Override
        public String toString() {
            // Prints the fields in alphabetical order rather than declaration order, and a null
            // field appears as 'null' inside quotes.
            return "ResultBean{" +
                    "accessCode='" + accessCode + '\'' +
                    ", code='" + code + '\'' +
                    ", liveID='" + liveID + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Nests ResultBean.toString through string concatenation, so code "0", msg "ok", liveID
        // "12" and a null accessCode give
        // CreateLiveChannelResp{result=ResultBean{accessCode='null', code='0', liveID='12',
        // msg='ok'}}; a null result prints as result=null.
        return "CreateLiveChannelResp{" +
                "result=" + result +
                '}';
    }
}
