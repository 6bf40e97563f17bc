/*
 * Holds only a status code and message, each exposed through a getter.
 */
package com.renvirix.ft.bean;

public class UserIDBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
