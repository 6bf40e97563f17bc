/*
 * Holds a single appointment response, not a page: code, msg and one DataBean with
 * agency_shop_name, appointment_time, name, phone, remark and a nested HouseInfoBean. This
 * HouseInfoBean differs from the one in MyAppointmentBean: it adds headimgurl and username and
 * lacks contact_phone, so the two cannot be swapped. All fields have getters only and are filled
 * by reflection.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class MyAppointmentInfoBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private String agency_shop_name;
        private String appointment_time;
        private HouseInfoBean house_info;
        private String name;
        private String phone;
        private String remark;

        public String getAgency_shop_name() { return agency_shop_name; }
        public String getAppointment_time() { return appointment_time; }
        public HouseInfoBean getHouse_info() { return house_info; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getRemark() { return remark; }

        public static class HouseInfoBean {
            private String business_name;
            private String estate_name;
            private String headimgurl;
            /**
             * imgs is one string and tese is a list. An absent tese makes getTese return null, not
             * an empty list.
             */
            private String imgs;
            private String mianji;
            private String price;
            private List<String> tese;
            private String title;
            private String total_price;
            private String username;

            public String getBusiness_name() { return business_name; }
            public String getEstate_name() { return estate_name; }
            public String getHeadimgurl() { return headimgurl; }
            public String getImgs() { return imgs; }
            public String getMianji() { return mianji; }
            public String getPrice() { return price; }
            public List<String> getTese() { return tese; }
            public String getTitle() { return title; }
            public String getTotal_price() { return total_price; }
            public String getUsername() { return username; }
        }
    }
}
