/*
 * Holds the code, data and msg returned after a channel edit, all as Strings.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 * description: 修改通道信息Resp
 */
public class EditLiveChannelResp implements Serializable {

    public String code;
    public String data;
    public String msg;
}
