/*
 * Holds a status code and message, readable only through getters.
 */
package com.renvirix.ft.bean;

public class SimpleBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
