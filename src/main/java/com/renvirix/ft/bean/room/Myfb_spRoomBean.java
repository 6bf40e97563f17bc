/*
 * Holds a response of code and a DataBeanX that wraps a DataBean list, reached as
 * getData().getData(). Items match those of Myfb_officeBean except that shops_type takes the place
 * of house_type. The classes are still distinct, so a list of one cannot be used as the other.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class Myfb_spRoomBean {
    private int code;
    private DataBeanX data;

    public int getCode() { return code; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String business_name;
            private int id;
            private String imgs;
            /**
             * peitao here is a list of plain strings, not the id-and-name PeitaoBean items of the
             * condition beans, and it is null when absent.
             */
            private List<String> peitao;
            private String price;
            private int publish_type;
            private String shops_type;
            private String title;

            public String getBusiness_name() { return business_name; }
            public int getId() { return id; }
            public String getImgs() { return imgs; }
            public List<String> getPeitao() { return peitao; }
            public String getPrice() { return price; }
            public int getPublish_type() { return publish_type; }
            public String getShops_type() { return shops_type; }
            public String getTitle() { return title; }
        }
    }
}
