/*
 * Holds a status code, a message and one detail record with an address, contact fields,
 * coordinates, prices, image lists, tese tags, a room_list of per-room entries and a user_list of
 * people. Getters are the only accessors, so the record is read-only to callers and unset fields
 * stay 0 or null.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class ApartmentBean {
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
        private String ft_account;
        private String house_name;
        /**
         * hx_img is a list here, but each RoomListBean has hx_img as a single String.
         */
        private List<String> hx_img;
        private List<String> imgs;
        /**
         * is_follow is an int, so an absent value reads as 0, the same as a 0 that was sent.
         */
        private int is_follow;
        /**
         * latitude and longitude are Strings; parsing them with Double.parseDouble throws on null
         * or non-numeric text, so check them before use.
         */
        private String latitude;
        private String longitude;
        private String mianji;
        /**
         * price and mianji are Strings kept as received, so numeric sorting or sums need parsing
         * first.
         */
        private String price;
        private String property;
        /**
         * room_list and user_list may be null rather than empty, so check them before iterating.
         */
        private List<RoomListBean> room_list;
        private String sale_status;
        private List<String> tese;
        private List<UserListBean> user_list;

        public String getAddress() { return address; }
        public String getChaoxiang() { return chaoxiang; }
        public String getContact_phone() { return contact_phone; }
        public String getFt_account() { return ft_account; }
        public String getHouse_name() { return house_name; }
        public List<String> getHx_img() { return hx_img; }
        public List<String> getImgs() { return imgs; }
        public int getIs_follow() { return is_follow; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
        public String getMianji() { return mianji; }
        public String getPrice() { return price; }
        public String getProperty() { return property; }
        public List<RoomListBean> getRoom_list() { return room_list; }
        public String getSale_status() { return sale_status; }
        public List<String> getTese() { return tese; }
        public List<UserListBean> getUser_list() { return user_list; }

        public static class RoomListBean {
            private String chaoxiang;
            private String hx_img;
            private String mianji;
            private String price;
            /**
             * room, ting and wei are Strings, so any numeric use of them needs parsing by the
             * caller.
             */
            private String room;
            private String sale_status;
            private List<String> tese;
            private String ting;
            private String wei;

            public String getChaoxiang() { return chaoxiang; }
            public String getHx_img() { return hx_img; }
            public String getMianji() { return mianji; }
            public String getPrice() { return price; }
            public String getRoom() { return room; }
            public String getSale_status() { return sale_status; }
            public List<String> getTese() { return tese; }
            public String getTing() { return ting; }
            public String getWei() { return wei; }
        }

        public static class UserListBean {
            private String ft_account;
            private String headimgurl;
            /**
             * id is a String, so compare it with equals, not ==.
             */
            private String id;
            private String username;

            public String getFt_account() { return ft_account; }
            public String getHeadimgurl() { return headimgurl; }
            public String getId() { return id; }
            public String getUsername() { return username; }
        }
    }
}
