/*
 * Wraps the details of one home listing: code plus a DataBean with its estate, layout (room, ting,
 * wei), floor, mianji, total_price, contact, and imgs and tese lists; there is no msg field.
 * Values such as chaoxiang, zhuangxiu, house_type and purpose are ints with no _name text beside
 * them, unlike GetHouset_zuRoomBean, which has chaoxiang_name.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class GetHouset_twoRoomBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int area;
        private String area_name;
        private int business;
        private String business_name;
        /**
         * chaoxiang is an int here, as in GetHouset_zuRoomBean, while the evaluation beans keep it
         * as a String.
         */
        private int chaoxiang;
        private String city;
        private String contact;
        private String contact_phone;
        private int estate_id;
        private String estate_name;
        private int floor;
        private int house_card_years;
        private int house_type;
        private List<String> imgs;
        private String info;
        private int is_elevator;
        /**
         * is_share is a String here but an int in GetHouset_spBean and GetHouset_zuRoomBean, so
         * code shared across these beans needs a conversion.
         */
        private String is_share;
        private String mianji;
        private int only_house;
        private int property_years;
        private int purpose;
        /**
         * room, ting and wei are ints here but strings in the evaluation beans; an unset count
         * reads 0.
         */
        private int room;
        private List<String> tese;
        private int ting;
        private String title;
        /**
         * total_floor is a String while floor is an int, so comparing the two needs parsing first.
         */
        private String total_floor;
        private String total_price;
        private int wei;
        private int zhuangxiu;

        public int getArea() { return area; }
        public String getArea_name() { return area_name; }
        public int getBusiness() { return business; }
        public String getBusiness_name() { return business_name; }
        public int getChaoxiang() { return chaoxiang; }
        public String getCity() { return city; }
        public String getContact() { return contact; }
        public String getContact_phone() { return contact_phone; }
        public int getEstate_id() { return estate_id; }
        public String getEstate_name() { return estate_name; }
        public int getFloor() { return floor; }
        public int getHouse_card_years() { return house_card_years; }
        public int getHouse_type() { return house_type; }
        public List<String> getImgs() { return imgs; }
        public String getInfo() { return info; }
        public int getIs_elevator() { return is_elevator; }
        public String getIs_share() { return is_share; }
        public String getMianji() { return mianji; }
        public int getOnly_house() { return only_house; }
        public int getProperty_years() { return property_years; }
        public int getPurpose() { return purpose; }
        public int getRoom() { return room; }
        public List<String> getTese() { return tese; }
        public int getTing() { return ting; }
        public String getTitle() { return title; }
        public String getTotal_floor() { return total_floor; }
        public String getTotal_price() { return total_price; }
        public int getWei() { return wei; }
        public int getZhuangxiu() { return zhuangxiu; }
    }
}
