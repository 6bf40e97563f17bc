/*
 * Maps code, msg and a list of entries with aloneid, name and img.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class ShopFirstClassBean {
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
        /**
         * isCheck is public and mutable with no accessor; it starts false unless the JSON carries
         * an isCheck key.
         */
        public boolean isCheck;

        public int getAloneid() {
            return aloneid;
        }

        /**
         * aloneid and name have setters, so entries can also be built or edited in code, not only
         * by mapping.
         */
        public void setAloneid(int aloneid) {
            this.aloneid = aloneid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
