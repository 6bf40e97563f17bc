/*
 * Describes one rental listing in a code, data and msg envelope. The data holds the listing's text
 * and numeric fields, several string lists, a list of related listings and a list of per-room
 * entries of status, price and room name. Types vary by field: price is an int here but a string
 * in the nested lists, so the same value needs different handling depending on where it is read.
 * All members are private with getters only.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class RentalDetailBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private String address;
        private String chaoxiang;
        private String check_in_cycle;
        private String check_in_time;
        private String contact_phone;
        private String create_time;
        /**
         * electric_type and water_type are ints, so their values are numeric codes; each reads 0
         * when never set, the same as a real 0.
         */
        private int electric_type;
        private String estate_name;
        private String floor;
        /**
         * floor_type is a string here, unlike the int floor_type in OfficeDetailBean, so code
         * shared between the two cannot assume one type.
         */
        private String floor_type;
        private String ft_account;
        private String headimgurl;
        private List<String> house_liangdian;
        private List<HouseListBean> house_list;
        private List<String> imgs;
        private String info;
        /**
         * is_collection, is_elevator, is_gas and is_parking are ints, not booleans, and this class
         * does no conversion, so each caller decides what a non-zero value means.
         */
        private int is_collection;
        private int is_elevator;
        private int is_gas;
        private int is_parking;
        private String latitude;
        private String longitude;
        private String look_time;
        private String mianji;
        private List<String> peitao;
        /**
         * price is a primitive int, so an unset value reads 0 and cannot be told apart from a real
         * price of zero, while HouseListBean and RentalInfoBean keep price as a string.
         */
        private int price;
        /**
         * rental_info entries have the same fields as Room_infoBean minus check_info; the two are
         * separate types and nothing here converts between them.
         */
        private List<RentalInfoBean> rental_info;
        private String rental_pay;
        private int rental_type;
        private List<String> requirement;
        private String share_url;
        private String title;
        /**
         * user_id is an int here but a string in OfficeDetailBean and Room_esfXQBean, so
         * comparisons across these beans need a conversion.
         */
        private int user_id;
        private int user_type;
        private String username;
        private int water_type;
        private String yajin;

        public String getAddress() { return address; }
        public String getChaoxiang() { return chaoxiang; }
        public String getCheck_in_cycle() { return check_in_cycle; }
        public String getCheck_in_time() { return check_in_time; }
        public String getContact_phone() { return contact_phone; }
        public String getCreate_time() { return create_time; }
        public int getElectric_type() { return electric_type; }
        public String getEstate_name() { return estate_name; }
        public String getFloor() { return floor; }
        public String getFloor_type() { return floor_type; }
        public String getFt_account() { return ft_account; }
        public String getHeadimgurl() { return headimgurl; }
        public List<String> getHouse_liangdian() { return house_liangdian; }
        public List<HouseListBean> getHouse_list() { return house_list; }
        public List<String> getImgs() { return imgs; }
        public String getInfo() { return info; }
        public int getIs_collection() { return is_collection; }
        public int getIs_elevator() { return is_elevator; }
        public int getIs_gas() { return is_gas; }
        public int getIs_parking() { return is_parking; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
        public String getLook_time() { return look_time; }
        public String getMianji() { return mianji; }
        public List<String> getPeitao() { return peitao; }
        public int getPrice() { return price; }
        public List<RentalInfoBean> getRental_info() { return rental_info; }
        public String getRental_pay() { return rental_pay; }
        public int getRental_type() { return rental_type; }
        public List<String> getRequirement() { return requirement; }
        public String getShare_url() { return share_url; }
        public String getTitle() { return title; }
        public int getUser_id() { return user_id; }
        public int getUser_type() { return user_type; }
        public String getUsername() { return username; }
        public int getWater_type() { return water_type; }
        public String getYajin() { return yajin; }

        /**
         * HouseListBean keeps room, ting and wei as strings, not ints, so any numeric use of them
         * needs parsing first.
         */
        public static class HouseListBean {
            private String area_name;
            private String business_name;
            private List<String> house_liangdian;
            private int id;
            private String imgs;
            private String mianji;
            private String price;
            private String room;
            private String ting;
            private String title;
            private String wei;

            public String getArea_name() { return area_name; }
            public String getBusiness_name() { return business_name; }
            public List<String> getHouse_liangdian() { return house_liangdian; }
            public int getId() { return id; }
            public String getImgs() { return imgs; }
            public String getMianji() { return mianji; }
            public String getPrice() { return price; }
            public String getRoom() { return room; }
            public String getTing() { return ting; }
            public String getTitle() { return title; }
            public String getWei() { return wei; }
        }

        public static class RentalInfoBean {
            private String check_in_status;
            private String price;
            private String room_name;

            public String getCheck_in_status() { return check_in_status; }
            public String getPrice() { return price; }
            public String getRoom_name() { return room_name; }
        }
    }
}
