/*
 * Carries code and msg with a data object holding alipayUrl and bizOrderNo; getters only, so
 * values arrive solely through reflective mapping, and missing keys read as null or 0.
 */
package com.renvirix.ft.bean;

public class Pay_ApplyBean {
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
        private String alipayUrl;
        private String bizOrderNo;

        public String getAlipayUrl() {
            return alipayUrl;
        }

        public String getBizOrderNo() {
            return bizOrderNo;
        }
    }
}
