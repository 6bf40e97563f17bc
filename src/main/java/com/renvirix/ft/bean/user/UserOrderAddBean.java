/*
 * Models the membership order reply as a code, a message and a data part with the order id, an
 * invite amount and a total price, all kept as strings.
 */
package com.renvirix.ft.bean.user;

/** Reply of UserOrderAdd and userOrderSubmit: the membership order and its price. */
public class UserOrderAddBean {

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

        private String orderid;
        /**
         * Both amounts are strings and neither is derived from the other here, so any sum or
         * difference between them needs parsing first.
         */
        private String invite_money;
        private String total_price;

        public String getOrderid() {
            return orderid;
        }

        public String getInvite_money() {
            return invite_money;
        }

        public String getTotal_price() {
            return total_price;
        }
    }
}
