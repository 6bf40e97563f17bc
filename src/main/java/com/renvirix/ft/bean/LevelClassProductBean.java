package com.renvirix.ft.bean;

import java.util.List;

/**
 * Models a paged product reply. The outer data record carries the current and last page numbers
 * and a list of products, each with an int id, a name, a String price and an image link.
 */
public class LevelClassProductBean {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int current_page;
        private int last_page;
        /**
         * Null when unset. An empty page and a missing list need separate checks.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int aloneid;
            private String name;
            /**
             * The price is text, so parse it before any arithmetic.
             */
            private String price;
            private String img;

            public int getAloneid() {
                return aloneid;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
