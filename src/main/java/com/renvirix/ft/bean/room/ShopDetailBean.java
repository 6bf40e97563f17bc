/*
 * Holds one reply about a single shop listing. code and msg sit at the top, and data carries the
 * listing's own fields plus a list of related entries in shop_list. Every field is private and has
 * only a getter, so an instance made with the default constructor reads 0 for ints and null for
 * strings and lists until something writes the fields directly. Callers should check data and each
 * list for null before reading deeper.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class ShopDetailBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    /**
     * Most figures, including price, house_area, high, depth and total_floor, are Strings rather
     * than numbers, so any arithmetic means parsing them first and handling text that does not
     * parse. The int fields, such as is_collection, floor_type and user_type, read 0 when unset,
     * which looks the same as a real 0.
     */
    public static class DataBean {
        private String address;
        private String agency_shop_name;
        private List<String> consumer_type;
        private String contact_phone;
        private String depth;
        private int floor_type;
        private String ft_account;
        private String headimgurl;
        private String high;
        private String house_area;
        /**
         * imgs is a list of strings here, but ShopListBean.imgs below is a single String, so code
         * that shows both kinds of entry has to handle them differently.
         */
        private List<String> imgs;
        private String info;
        private int is_collection;
        /**
         * latitude and longitude are both text, so a map or distance call must first parse them,
         * for example "30.5" into 30.5, and deal with null or blank values.
         */
        private String latitude;
        private int linjie_state;
        private String longitude;
        private String operation_state;
        private String operation_type;
        private List<String> peitao;
        private String price;
        private String profit;
        private int publish_type;
        private String share_url;
        /**
         * ShopListBean here resolves to the nested class declared below. It shadows the top-level
         * ShopListBean of the same package, and although the two have identical fields they are
         * separate types that cannot be assigned to each other.
         */
        private List<ShopListBean> shop_list;
        private String shops_type;
        private String title;
        private String total_floor;
        private String update_time;
        private String user_id;
        private int user_type;
        private String username;

        public String getAddress() { return address; }
        public String getAgency_shop_name() { return agency_shop_name; }
        public List<String> getConsumer_type() { return consumer_type; }
        public String getContact_phone() { return contact_phone; }
        public String getDepth() { return depth; }
        public int getFloor_type() { return floor_type; }
        public String getFt_account() { return ft_account; }
        public String getHeadimgurl() { return headimgurl; }
        public String getHigh() { return high; }
        public String getHouse_area() { return house_area; }
        public List<String> getImgs() { return imgs; }
        public String getInfo() { return info; }
        public int getIs_collection() { return is_collection; }
        public String getLatitude() { return latitude; }
        public int getLinjie_state() { return linjie_state; }
        public String getLongitude() { return longitude; }
        public String getOperation_state() { return operation_state; }
        public String getOperation_type() { return operation_type; }
        public List<String> getPeitao() { return peitao; }
        public String getPrice() { return price; }
        public String getProfit() { return profit; }
        public int getPublish_type() { return publish_type; }
        public String getShare_url() { return share_url; }
        /**
         * Returns the stored list itself, so adding or removing elements changes what every later
         * call sees.
         */
        public List<ShopListBean> getShop_list() { return shop_list; }
        public String getShops_type() { return shops_type; }
        public String getTitle() { return title; }
        public String getTotal_floor() { return total_floor; }
        public String getUpdate_time() { return update_time; }
        public String getUser_id() { return user_id; }
        public int getUser_type() { return user_type; }
        public String getUsername() { return username; }

        public static class ShopListBean {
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
