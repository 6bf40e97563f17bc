/*
 * Models the balance-payment reply as a code, a message and a data part whose single field is the
 * business order number, read through getData().getBizOrderNo().
 */
package com.renvirix.ft.bean.user;

/** Reply of a balance payment request. */
public class PayYeBean {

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

        private String bizOrderNo;

        public String getBizOrderNo() {
            return bizOrderNo;
        }
    }
}
