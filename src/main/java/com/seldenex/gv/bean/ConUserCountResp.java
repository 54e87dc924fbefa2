/*
 * Serializable holder for a code, a message and two counters, totalCount and conCount, reachable
 * both as public fields and through plain getters and setters.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class ConUserCountResp implements Serializable {

    /**
     * A fixed serialVersionUID keeps streams written by one build readable by another, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = -3597059349297548433L;

    public String msg;

    public String code;

    /**
     * Both counters start at 0, so a counter that is never assigned reads as 0.
     */
    public int totalCount = 0;
    public int conCount = 0;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getConCount() {
        return conCount;
    }

    public void setConCount(int conCount) {
        this.conCount = conCount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


}
