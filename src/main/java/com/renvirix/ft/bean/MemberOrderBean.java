package com.renvirix.ft.bean;

/**
 * Carries a status code, a message and one order record with an id, a service text and two
 * amounts, all as Strings.
 */
public class MemberOrderBean {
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
        private String serveproject;
        /**
         * Both amounts are Strings. Parse them before comparing or subtracting, and expect null
         * when unset.
         */
        private String total_price;
        private String invite_money;

        public String getOrderid() {
            return orderid;
        }

        public String getServeproject() {
            return serveproject;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getInvite_money() {
            return invite_money;
        }
    }
}
