/*
 * Maps code, msg and a read-only data list of aloneid, name and img entries; a missing list reads
 * null, and a missing aloneid reads 0, which cannot be told apart from a real id of 0.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class ShopNavBean {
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
        private int aloneid;
        private String name;
        private String img;

        public int getAloneid() {
            return aloneid;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
