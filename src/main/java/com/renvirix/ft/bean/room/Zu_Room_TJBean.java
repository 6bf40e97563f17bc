/*
 * Holds a paged reply: data carries current_page and a list of listing entries. Each entry has an
 * int id, several text fields and two string lists. The entries have no setters, so the only way
 * to change them afterwards is by mutating the returned lists.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class Zu_Room_TJBean {
    private int code;
    private DataBeanX data;
    private String msg;

    public int getCode() { return code; }
    public DataBeanX getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBeanX {
        private int current_page;
        private List<DataBean> data;

        public int getCurrent_page() { return current_page; }
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String area_name;
            private String business_name;
            private List<String> house_liangdian;
            /**
             * id is the only int field here. It reads 0 if it was never set, which cannot be told
             * apart from a real id of 0.
             */
            private int id;
            private String imgs;
            private String mianji;
            private String price;
            /**
             * room, ting and wei are Strings, so using them as counts means parsing each one
             * first, for example "2" into 2, and guarding against blank text.
             */
            private String room;
            private List<String> test;
            private String ting;
            private String title;
            private String wei;

            public String getArea_name() { return area_name; }
            public String getBusiness_name() { return business_name; }
            public List<String> getHouse_liangdian() { return house_liangdian; }
            public int getId() { return id; }
            public String getImgs() { return imgs; }
            public String getMianji() { return mianji; }
            public String getPrice() { return price; }
            public String getRoom() { return room; }
            /**
             * Returns the stored list itself, so changes made through it are seen by every later
             * caller.
             */
            public List<String> getTest() { return test; }
            public String getTing() { return ting; }
            public String getTitle() { return title; }
            public String getWei() { return wei; }
        }
    }
}
