/*
 * Carries a status code, a message and two bean counts kept as Strings. Callers must parse them
 * before comparing or adding, and each is null if unset.
 */
package com.renvirix.ft.bean;

public class HouseBeansBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String housebeans;
        private String my_beans;

        public String getHousebeans() {
            return housebeans;
        }

        public String getMy_beans() {
            return my_beans;
        }
    }
}
