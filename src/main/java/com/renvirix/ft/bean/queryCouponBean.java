/*
 * Holds a status code, a message and a data record of price and coupon_code strings; price is
 * text, so any arithmetic on it needs parsing by the caller.
 */
package com.renvirix.ft.bean;

public class queryCouponBean {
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
        private String price;
        private String coupon_code;

        public String getPrice() {
            return price;
        }

        public String getCoupon_code() {
            return coupon_code;
        }
    }
}
