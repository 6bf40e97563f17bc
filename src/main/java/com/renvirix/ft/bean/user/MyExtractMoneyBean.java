/*
 * Models the withdrawal quote reply as a code, a message and a data part holding the order number,
 * the amount and the fee figures.
 */
package com.renvirix.ft.bean.user;

/** Reply of MyExtractMoney and cashwithdrawal: the quote for a withdrawal. */
public class MyExtractMoneyBean {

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
        /**
         * The amount is the only number here, a double, while the fee, both rates and the fixed
         * cost are strings; a caller combining them must parse the strings first, and sums in
         * double can carry rounding error.
         */
        private double money;
        private String servicefee;
        private String rate;
        private String dayrate;
        private String fixedCost;

        public String getBizOrderNo() {
            return bizOrderNo;
        }

        public double getMoney() {
            return money;
        }

        public String getServicefee() {
            return servicefee;
        }

        public String getRate() {
            return rate;
        }

        public String getDayrate() {
            return dayrate;
        }

        public String getFixedCost() {
            return fixedCost;
        }
    }
}
