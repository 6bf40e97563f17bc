/*
 * Wraps a paged list reply: a numeric code and a msg beside a DataBeanX that holds current_page,
 * last_page and one page of DataBean rows. Each row is one estate with an int id, a title,
 * area_name, imgs and counts, most of them kept as strings.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class EstateListBean {
    private int code;
    private DataBeanX data;
    private String msg;

    public int getCode() { return code; }
    public DataBeanX getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBeanX {
        /**
         * Both page numbers are ints, so when neither is filled both read 0 and current_page ==
         * last_page already holds.
         */
        private int current_page;
        private List<DataBean> data;
        private int last_page;

        public int getCurrent_page() { return current_page; }
        public List<DataBean> getData() { return data; }
        public int getLast_page() { return last_page; }

        public static class DataBean {
            private String area_name;
            /**
             * average_price, chuzu_num and second_num are strings, so any sum or comparison needs
             * parsing first.
             */
            private String average_price;
            private String chuzu_num;
            private String house_year;
            private int id;
            private String imgs;
            private String second_num;
            private String title;

            public String getArea_name() { return area_name; }
            public String getAverage_price() { return average_price; }
            public String getChuzu_num() { return chuzu_num; }
            public String getHouse_year() { return house_year; }
            public int getId() { return id; }
            public String getImgs() { return imgs; }
            public String getSecond_num() { return second_num; }
            public String getTitle() { return title; }
        }
    }
}
