/*
 * Holds a status code and message plus a nested record with a single headimgurl string; every
 * field is read-only and stays null or 0 until set reflectively.
 */
package com.renvirix.ft.bean;

public class UserHeardBean {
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
        private String headimgurl;

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
