/*
 * Delete response whose static ResultBean carries a code, an int data value and a message.
 */
package com.seldenex.gv.bean;

public class DeleteVideoBean {

    public ResultBean result;


    public static class ResultBean {
        public String code;
        public int data;
        public String msg;
    }
}
