package com.renvirix.ft.bean;

import java.util.List;

/**
 * Carries a status code, a message and a list of coupon records, each with an int id, two texts, a
 * String price and an int receive status.
 */
public class CouponBean {
    private int code;
    private String msg;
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
        private int id;
        private String title;
        private String describe;
        private String price;
        private int receive_status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getPrice() {
            return price;
        }

        public int getReceive_status() {
            return receive_status;
        }

        /**
         * This is the only mutable field of the record, so a caller can change a coupon's status
         * in place after loading without refetching the list.
         */
        public void setReceive_status(int receive_status) {
            this.receive_status = receive_status;
        }
    }
}
