/*
 * Maps code, msg and a list of name and img entries with no id field, so entries can be told apart
 * only by their strings or list position.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class ShopnavxqBean {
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
        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
