/*
 * Holds a plain result: a code, a files string and a message, all public Strings with accessors.
 * The fixed serialVersionUID keeps its serialized form stable across builds.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class Result implements Serializable {

    private static final long serialVersionUID = 702059844692024528L;
    public String code;
    public String files;
    public String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
