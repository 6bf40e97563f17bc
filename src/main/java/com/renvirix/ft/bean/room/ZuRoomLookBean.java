/*
 * Holds the reply for one listing: code and msg, then data with the listing's text fields and a
 * list of house_liangdian strings. Every field is read through getters only, and a missing data
 * object leaves getData() returning null.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class ZuRoomLookBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private String area_name;
        private String business_name;
        private String contact;
        private List<String> house_liangdian;
        /**
         * imgs is a single String, not a list, even though house_liangdian beside it is a list.
         */
        private String imgs;
        private String price;
        private String title;
        private String user_id;

        public String getArea_name() { return area_name; }
        public String getBusiness_name() { return business_name; }
        public String getContact() { return contact; }
        public List<String> getHouse_liangdian() { return house_liangdian; }
        public String getImgs() { return imgs; }
        public String getPrice() { return price; }
        public String getTitle() { return title; }
        public String getUser_id() { return user_id; }
    }
}
