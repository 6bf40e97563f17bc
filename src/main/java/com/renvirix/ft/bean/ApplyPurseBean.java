/*
 * Wraps a status code, a message and a data record holding two money amounts as Strings, so they
 * must be parsed before any arithmetic and may be null.
 */
package com.renvirix.ft.bean;

public class ApplyPurseBean {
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
        private String todaymoney;
        private String staymoney;

        public String getTodaymoney() {
            return todaymoney;
        }

        public String getStaymoney() {
            return staymoney;
        }
    }
}
