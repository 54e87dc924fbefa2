/*
 * Top-up reply holding a URL string sURL and a message.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class TopupAlipayBean implements Serializable {

    public String sURL;
    public String msg;
}
