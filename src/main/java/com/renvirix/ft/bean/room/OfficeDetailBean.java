/*
 * Describes one office listing in a code plus data envelope, with no msg field, unlike the other
 * response beans here. The data part mixes text fields, int flags, image and amenity lists, and a
 * nested list of further office entries whose count is carried separately as a string. Everything
 * is read-only through getters, and the lists returned are the stored ones, not copies.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class OfficeDetailBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String address;
        private String contact_phone;
        /**
         * floor_type, officeLevel and user_type are ints, so their values are numeric codes the
         * caller interprets; each is 0 if never set.
         */
        private int floor_type;
        private String ft_account;
        private String headimgurl;
        private String house_area;
        private String house_type;
        /**
         * imgs is a list of strings here, while each nested office entry keeps imgs as a single
         * string, so the two are read differently.
         */
        private List<String> imgs;
        private String info;
        /**
         * The is_ fields are ints rather than booleans; 0 is also the value they hold when never
         * set, so an unset flag reads the same as a zero one.
         */
        private int is_collection;
        private int is_division;
        private int is_register;
        /**
         * Latitude and longitude are strings, so numeric use needs a parse such as
         * Double.parseDouble, which throws on null or non-numeric text.
         */
        private String latitude;
        private String longitude;
        private int officeLevel;
        private List<OfficeListBean> office_list;
        /**
         * office_list_count is a string held apart from office_list, so nothing here keeps it
         * equal to office_list.size().
         */
        private String office_list_count;
        private List<String> peitao;
        private String price;
        private String share_url;
        private String title;
        private String total_floor;
        private String update_time;
        private String user_id;
        private int user_type;
        private String username;
        private String utilization_rate;
        private String workstation;
        private String zhuangxiu;

        public String getAddress() { return address; }
        public String getContact_phone() { return contact_phone; }
        public int getFloor_type() { return floor_type; }
        public String getFt_account() { return ft_account; }
        public String getHeadimgurl() { return headimgurl; }
        public String getHouse_area() { return house_area; }
        public String getHouse_type() { return house_type; }
        public List<String> getImgs() { return imgs; }
        public String getInfo() { return info; }
        public int getIs_collection() { return is_collection; }
        public int getIs_division() { return is_division; }
        public int getIs_register() { return is_register; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
        public int getOfficeLevel() { return officeLevel; }
        public List<OfficeListBean> getOffice_list() { return office_list; }
        public String getOffice_list_count() { return office_list_count; }
        public List<String> getPeitao() { return peitao; }
        public String getPrice() { return price; }
        public String getShare_url() { return share_url; }
        public String getTitle() { return title; }
        public String getTotal_floor() { return total_floor; }
        public String getUpdate_time() { return update_time; }
        public String getUser_id() { return user_id; }
        public int getUser_type() { return user_type; }
        public String getUsername() { return username; }
        public String getUtilization_rate() { return utilization_rate; }
        public String getWorkstation() { return workstation; }
        public String getZhuangxiu() { return zhuangxiu; }

        public static class OfficeListBean {
            private String business_name;
            private String house_type;
            private String imgs;
            private List<String> peitao;
            private String price;
            private String publish_type;
            private String title;

            public String getBusiness_name() { return business_name; }
            public String getHouse_type() { return house_type; }
            public String getImgs() { return imgs; }
            public List<String> getPeitao() { return peitao; }
            public String getPrice() { return price; }
            public String getPublish_type() { return publish_type; }
            public String getTitle() { return title; }
        }
    }
}
