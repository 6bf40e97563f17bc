package com.renvirix.ft.bean;

/** Checked total of the shopping cart, handed from MyAdapter to ShoppingCateActivity. */
public class CountPriceBean {
    private double price;
    private int count;

    /**
     * No setters: the values are fixed at construction, so a changed total needs a new instance.
     */
    public CountPriceBean(double price, int count) {
        this.price = price;
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }
}
