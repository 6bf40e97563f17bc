package com.renvirix.ft.bean.user;

/** Reply of a card payment request: the numbers that the code confirmation needs. */
public class PayYHKBean {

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

        /**
         * Either number is null when the reply lacks it, so check both before the confirmation
         * step.
         */
        private String bizOrderNo;
        private String orderNo;

        public String getBizOrderNo() {
            return bizOrderNo;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
