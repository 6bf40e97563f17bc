/*
 * Holds a paged list response: code, msg and a DataBeanX with current_page, last_page and a list
 * of DataBean items. Both the wrapper and its item list sit under keys named data, so the wrapper
 * class is DataBeanX, the item class is DataBean, and items are reached as getData().getData().
 * Each item has an id, a uid string, an appointment_time string and a nested HouseInfoBean with
 * listing details.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class MyAppointmentBean {
    private int code;
    private DataBeanX data;
    private String msg;

    public int getCode() { return code; }
    public DataBeanX getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBeanX {
        /**
         * Both page numbers default to 0 when absent. A caller that tests current_page < last_page
         * to decide whether to load more would then see 0 < 0 and stop.
         */
        private int current_page;
        private List<DataBean> data;
        private int last_page;

        public int getCurrent_page() { return current_page; }
        public List<DataBean> getData() { return data; }
        public int getLast_page() { return last_page; }

        public static class DataBean {
            private String appointment_time;
            private HouseInfoBean house_info;
            private int id;
            private String uid;

            public String getAppointment_time() { return appointment_time; }
            public HouseInfoBean getHouse_info() { return house_info; }
            public int getId() { return id; }
            public String getUid() { return uid; }

            public static class HouseInfoBean {
                private String business_name;
                private String contact_phone;
                private String estate_name;
                /**
                 * imgs is a single string here, not a list, while tese is a list of strings that
                 * is null when missing.
                 */
                private String imgs;
                private String mianji;
                private String price;
                private List<String> tese;
                private String title;
                /**
                 * price and total_price are separate strings, and nothing in the class derives one
                 * from the other.
                 */
                private String total_price;

                public String getBusiness_name() { return business_name; }
                public String getContact_phone() { return contact_phone; }
                public String getEstate_name() { return estate_name; }
                public String getImgs() { return imgs; }
                public String getMianji() { return mianji; }
                public String getPrice() { return price; }
                public List<String> getTese() { return tese; }
                public String getTitle() { return title; }
                public String getTotal_price() { return total_price; }
            }
        }
    }
}
