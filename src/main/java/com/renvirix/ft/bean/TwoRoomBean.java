/*
 * Wraps one img string, fixed at construction.
 */
package com.renvirix.ft.bean;

public class TwoRoomBean {
    private String img;

    public TwoRoomBean(String img) {
        this.img = img;
    }
}
