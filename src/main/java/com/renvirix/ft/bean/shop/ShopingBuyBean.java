/*
 * Holds the reply to a single-product purchase. data carries one orderid as a String and
 * total_price as a double.
 */
package com.renvirix.ft.bean.shop;

/** Reply of ShopShopingBuy: the order placed for one product. */
public class ShopingBuyBean {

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
         * total_price is a double, so values such as 0.1 + 0.2 do not add exactly. Format or round
         * it before display or comparison.
         */
        private double total_price;

        public String getOrderid() {
            return orderid;
        }

        public double getTotal_price() {
            return total_price;
        }
    }
}
