/*
 * Upload reply nested as result, which holds files, code and msg strings; the outer toString nests
 * ResultBean.toString.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class UploadFileResp implements Serializable {


    /**
     * Only the outer class declares an explicit ID; ResultBean gets a computed one.
     */
    private static final long serialVersionUID = -276974647434433103L;

    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // A null result prints as result=null.
        return "UploadFileResp{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so creating a ResultBean needs an UploadFileResp instance, and
     * serializing a ResultBean carries that instance along.
     */
    public class ResultBean implements Serializable {

        public String files;
        public String code;
        public String msg;

        public String getCode() {
            return code;
        }

        public String getFiles() {
            return files;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFiles(String files) {
            this.files = files;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "files='" + files + '\'' +
                    ", code='" + code + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}
