/*
 * Maps code, msg and a data object with last_page and a data list of items holding aloneid, name,
 * price, sell and img. No current_page is mapped, so the page just fetched is known only to the
 * caller, and last_page reads 0 when its key is missing.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class ShoptjBean {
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
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int aloneid;
            private String name;
            private String price;
            private String sell;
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

            public String getSell() {
                return sell;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
