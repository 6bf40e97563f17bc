/*
 * Holds a response of an int code, a message and a list of entries, each entry a set of string and
 * int fields with getters only. There are no setters or constructors, so fields stay at Java
 * defaults (0 or null) unless something writes them directly, as reflection does.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class NewHouseRankingBean {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private String address;
        private String average_price;
        private String follow_num;
        private int id;
        private String imgs;
        /**
         * is_follow is an int, not a boolean, so callers compare it against numbers; it reads 0 if
         * never set.
         */
        private int is_follow;
        private String price;
        private String title;

        public String getAddress() { return address; }
        public String getAverage_price() { return average_price; }
        public String getFollow_num() { return follow_num; }
        public int getId() { return id; }
        public String getImgs() { return imgs; }
        public int getIs_follow() { return is_follow; }
        public String getPrice() { return price; }
        public String getTitle() { return title; }
    }
}
