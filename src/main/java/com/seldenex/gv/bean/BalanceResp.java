/*
 * Response holder whose paramo list carries com.seldenex.gv.bean.AmountBean entries, beside a
 * String result code, message and params.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class BalanceResp implements Serializable {

    public String resultMsg;
    public String params;
    public String resultCode;
    /**
     * Uses the top-level AmountBean, not the nested AmountBean types declared inside FullUserBean
     * or KeyWordsSearchBean.
     */
    public List<AmountBean> paramo;
}
