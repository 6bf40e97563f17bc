/*
 * Wraps a paged list of listings: code and msg plus DataBeanX with current_page, last_page and the
 * rows of one page. Only the row type DataBean implements Serializable, so a single row can go
 * through Java serialization while the wrappers cannot.
 */
package com.renvirix.ft.bean.room;

import java.io.Serializable;
import java.util.List;

public class HouseAgentBean {
    private int code;
    private DataBeanX data;
    private String msg;

    public int getCode() { return code; }
    public DataBeanX getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBeanX {
        private int current_page;
        private List<DataBean> data;
        private int last_page;

        public int getCurrent_page() { return current_page; }
        public List<DataBean> getData() { return data; }
        public int getLast_page() { return last_page; }

        /**
         * Declares no serialVersionUID, so the JVM computes one from the class shape; adding or
         * removing a field changes it, and rows written before such a change fail to load. Writing
         * also succeeds only if the list held in tese is itself serializable.
         */
        public static class DataBean implements Serializable {
            private String business_name;
            private int id;
            private String imgs;
            private int is_agent;
            private String mianji;
            private String price;
            private List<String> tese;
            private String title;

            public String getBusiness_name() { return business_name; }
            public int getId() { return id; }
            public String getImgs() { return imgs; }
            public int getIs_agent() { return is_agent; }
            public String getMianji() { return mianji; }
            public String getPrice() { return price; }
            public List<String> getTese() { return tese; }
            public String getTitle() { return title; }
        }
    }
}
