/*
 * Holds a response of code and a DataBeanX that wraps a DataBean list, reached as
 * getData().getData(). Each item has int id and rental_type, strings for imgs, title, area_name,
 * business_name, room, ting, wei, mianji and price, and a house_liangdian list. The fields are
 * declared in a different order from the sibling beans; a mapper that binds by name looks only at
 * the names.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class Myfb_zuRoomBean {
    private int code;
    private DataBeanX data;

    public int getCode() { return code; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private int id;
            /**
             * rental_type is an int that defaults to 0 when absent, and this class defines no
             * constants for its values.
             */
            private int rental_type;
            private String imgs;
            private String title;
            private String area_name;
            private String business_name;
            /**
             * room, ting and wei are three separate strings, and nothing here combines or checks
             * them.
             */
            private String room;
            private String ting;
            private String wei;
            private String mianji;
            private String price;
            private List<String> house_liangdian;

            public int getId() { return id; }
            public int getRental_type() { return rental_type; }
            public String getImgs() { return imgs; }
            public String getTitle() { return title; }
            public String getArea_name() { return area_name; }
            public String getBusiness_name() { return business_name; }
            public String getRoom() { return room; }
            public String getTing() { return ting; }
            public String getWei() { return wei; }
            public String getMianji() { return mianji; }
            public String getPrice() { return price; }
            public List<String> getHouse_liangdian() { return house_liangdian; }
        }
    }
}
