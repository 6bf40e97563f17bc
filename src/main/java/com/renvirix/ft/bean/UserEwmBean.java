/*
 * Holds a status code and message plus a data record with two strings, qrcode and qrcodeurl, each
 * read only through a getter; absent values stay null.
 */
package com.renvirix.ft.bean;

public class UserEwmBean {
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
        private String qrcode;
        private String qrcodeurl;

        public String getQrcode() {
            return qrcode;
        }

        public String getQrcodeurl() {
            return qrcodeurl;
        }
    }
}
