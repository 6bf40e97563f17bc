/*
 * Holds a paged reply: code and msg give the result, and data wraps current_page together with
 * that page's list of entries. Fields have getters only, and a missing current_page reads 0.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class ShopListBean {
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

        /**
         * Has the same seven fields as ShopDetailBean.DataBean.ShopListBean but is a distinct
         * type, so one list cannot stand in for the other without copying each entry.
         */
        public static class DataBean {
            private String business_name;
            private int id;
            private String imgs;
            private List<String> peitao;
            private String price;
            private String shops_type;
            private String title;

            public String getBusiness_name() { return business_name; }
            public int getId() { return id; }
            public String getImgs() { return imgs; }
            public List<String> getPeitao() { return peitao; }
            public String getPrice() { return price; }
            public String getShops_type() { return shops_type; }
            public String getTitle() { return title; }
        }
    }
}
