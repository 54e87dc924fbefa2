/*
 * Wraps a single PRespVUTLBean under the PRespVUTL field, which holds the paged record list and
 * its result codes.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class MyRecordResp implements Serializable {

    private static final long serialVersionUID = -8875813542142705254L;

    public PRespVUTLBean PRespVUTL;

    public PRespVUTLBean getPRespVUTL() {
        return PRespVUTL;
    }

    public void setPRespVUTL(PRespVUTLBean PRespVUTL) {
        this.PRespVUTL = PRespVUTL;
    }

}
