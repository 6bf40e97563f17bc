/*
 * Describes one listing in a code, data and msg envelope, with text fields, int flags, string
 * lists, a nested InfoBean holding one string, and a list of related listings whose count is
 * carried separately as a string. The related listings have the same fields as Room_esf_tjBean's
 * entries but are a distinct type, so code written for one does not accept the other without
 * conversion. Everything is read through getters, which return the stored objects and lists
 * themselves.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class Room_esfXQBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private String address;
        private String chaoxiang;
        private String contact_phone;
        private String create_time;
        /**
         * Money fields such as down_payments, monthly_supply and total_price are strings, so
         * arithmetic on them requires parsing, which fails on null or non-numeric text.
         */
        private String down_payments;
        private int estate_id;
        private String estate_name;
        private String ft_account;
        private String headimgurl;
        private String house_card_years;
        private List<HouseListBean> house_list;
        /**
         * house_list_count is a separate string, so nothing here keeps it equal to
         * house_list.size().
         */
        private String house_list_count;
        private String house_type;
        private String hx_img;
        private List<String> imgs;
        /**
         * info is an object here, not a string as in OfficeDetailBean and RentalDetailBean, so
         * reading its text takes getInfo().getCore(), which throws if info is null.
         */
        private InfoBean info;
        private int is_collection;
        /**
         * is_collection, is_elevator and only_house are ints rather than booleans, and they read 0
         * when never set.
         */
        private int is_elevator;
        private String latitude;
        private String longitude;
        private String mianji;
        private String monthly_supply;
        private int only_house;
        private String property_years;
        private String purpose;
        private String room;
        private String share_url;
        private String ting;
        private String title;
        private String total_floor;
        private String total_price;
        /**
         * user_id is a string here while estate_id and user_type are ints, so matching this id
         * against int ids elsewhere needs a conversion.
         */
        private String user_id;
        private int user_type;
        private String username;
        /**
         * video_url and vr_url are plain strings with no presence flag, so callers test for null
         * or empty themselves before using them.
         */
        private String video_url;
        private String vr_url;
        private String wei;

        public String getAddress() { return address; }
        public String getChaoxiang() { return chaoxiang; }
        public String getContact_phone() { return contact_phone; }
        public String getCreate_time() { return create_time; }
        public String getDown_payments() { return down_payments; }
        public int getEstate_id() { return estate_id; }
        public String getEstate_name() { return estate_name; }
        public String getFt_account() { return ft_account; }
        public String getHeadimgurl() { return headimgurl; }
        public String getHouse_card_years() { return house_card_years; }
        public List<HouseListBean> getHouse_list() { return house_list; }
        public String getHouse_list_count() { return house_list_count; }
        public String getHouse_type() { return house_type; }
        public String getHx_img() { return hx_img; }
        public List<String> getImgs() { return imgs; }
        public InfoBean getInfo() { return info; }
        public int getIs_collection() { return is_collection; }
        public int getIs_elevator() { return is_elevator; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
        public String getMianji() { return mianji; }
        public String getMonthly_supply() { return monthly_supply; }
        public int getOnly_house() { return only_house; }
        public String getProperty_years() { return property_years; }
        public String getPurpose() { return purpose; }
        public String getRoom() { return room; }
        public String getShare_url() { return share_url; }
        public String getTing() { return ting; }
        public String getTitle() { return title; }
        public String getTotal_floor() { return total_floor; }
        public String getTotal_price() { return total_price; }
        public String getUser_id() { return user_id; }
        public int getUser_type() { return user_type; }
        public String getUsername() { return username; }
        public String getVideo_url() { return video_url; }
        public String getVr_url() { return vr_url; }
        public String getWei() { return wei; }

        public static class HouseListBean {
            private String avg_price;
            private String chaoxiang;
            private String estate_name;
            private String floor;
            private int id;
            private String imgs;
            private String mianji;
            /**
             * tese is a list, unlike the single imgs string beside it.
             */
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

        public static class InfoBean {
            private String core;

            public String getCore() { return core; }
        }
    }
}
