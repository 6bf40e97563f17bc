/*
 * Holds a status code, a message and a list of records, each with price, coupon and serveproject
 * strings and an int aloneid.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class UserHxOrderBean {
    private int code;
    private String msg;
    /**
     * data is a List rather than one record, so it may be null or empty, and callers must check
     * both before indexing.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * price and coupon are Strings, so comparing or summing them needs parsing by the caller.
         */
        private String price;
        private String coupon;
        private String serveproject;
        private int aloneid;

        public String getPrice() {
            return price;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getServeproject() {
            return serveproject;
        }

        public int getAloneid() {
            return aloneid;
        }
    }
}
