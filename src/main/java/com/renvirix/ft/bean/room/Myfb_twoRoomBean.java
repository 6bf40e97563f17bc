/*
 * Holds a response of code and a DataBeanX that wraps a DataBean list, reached as
 * getData().getData(), with no msg or paging fields. Each item has an int id, string fields such
 * as avg_price, total_price, mianji, floor and total_floor, and a tese list. Unlike the office and
 * shop items there is no publish_type.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class Myfb_twoRoomBean {
    private int code;
    private DataBeanX data;

    public int getCode() { return code; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String avg_price;
            private String chaoxiang;
            private String estate_name;
            /**
             * floor and total_floor are strings, so comparing them as text misorders values: "9"
             * sorts after "10". Parse them before any numeric check.
             */
            private String floor;
            private int id;
            private String imgs;
            private String mianji;
            private List<String> tese;
            private String title;
            private String total_floor;
            private String total_price;

            public String getAvg_price() { return avg_price; }
            public String getChaoxiang() { return chaoxiang; }
            public String getEstate_name() { return estate_name; }
            public String getFloor() { return floor; }
            public int getId() { return id; }
            public String getImgs() { return imgs; }
            public String getMianji() { return mianji; }
            public List<String> getTese() { return tese; }
            public String getTitle() { return title; }
            public String getTotal_floor() { return total_floor; }
            public String getTotal_price() { return total_price; }
        }
    }
}
