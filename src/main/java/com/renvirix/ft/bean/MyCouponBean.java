package com.renvirix.ft.bean;

import java.util.List;

/**
 * Carries a status code, a message and a list of the user's coupons, each with an int type, two
 * texts, a String price and an int use status.
 */
public class MyCouponBean {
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
        private int type;
        private String title;
        private String describe;
        private String price;
        /**
         * use_status has no setter, unlike receive_status in CouponBean, so it is read-only.
         */
        private int use_status;

        public int getType() {
            return type;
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

        public int getUse_status() {
            return use_status;
        }
    }
}
