/*
 * Holds one page of listing summaries inside a code, data and msg envelope, with the page's
 * entries plus current_page and last_page for paging.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class Room_esf_tjBean {
    private int code;
    private DataBeanX data;
    private String msg;

    public int getCode() { return code; }
    public DataBeanX getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBeanX {
        private int current_page;
        private List<DataBean> data;
        /**
         * If last_page is the final page number, current_page < last_page means more pages follow;
         * with 2 and 5, pages 3 to 5 remain. Both are 0 when never set, so that test is then
         * false.
         */
        private int last_page;

        public int getCurrent_page() { return current_page; }
        public List<DataBean> getData() { return data; }
        public int getLast_page() { return last_page; }

        /**
         * Same fields as Room_esfXQBean's HouseListBean, but kept as a separate type.
         */
        public static class DataBean {
            private String avg_price;
            private String chaoxiang;
            private String estate_name;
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
