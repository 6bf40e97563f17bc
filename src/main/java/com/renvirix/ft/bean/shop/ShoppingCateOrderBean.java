/*
 * Holds a cart order reply. data carries one total_price for the whole cart and a list of integer
 * order ids.
 */
package com.renvirix.ft.bean.shop;

import java.util.List;

/** Reply of ShopShopingcateOrder: the orders placed for a cart, one per shop. */
public class ShoppingCateOrderBean {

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

        private double total_price;
        /**
         * This is a list of Integer, unlike ShopingBuyBean where orderid is a single String, so
         * code shared by both flows must convert between the two forms. Unboxing a null element
         * throws NullPointerException.
         */
        private List<Integer> orderid;

        public double getTotal_price() {
            return total_price;
        }

        public List<Integer> getOrderid() {
            return orderid;
        }
    }
}
