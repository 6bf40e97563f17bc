/*
 * Wraps the details of one home listing with fields such as rental_pay, check_in_time,
 * check_in_cycle, look_time and requirement; code sits beside a DataBean and there is no msg
 * field. Layout counts (room, ting, wei), floors and yes/no values such as is_elevator, is_gas,
 * is_parking, is_share and is_agency_state are ints, so an unset value reads 0.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class GetHouset_zuRoomBean {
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
         * chaoxiang is an int with its text in chaoxiang_name, and rental_pay likewise pairs with
         * rental_pay_name.
         */
        private int chaoxiang;
        private String chaoxiang_name;
        private String check_in_cycle;
        private String check_in_time;
        private String city;
        private String contact;
        private String contact_phone;
        /**
         * electric_type and water_type are ints and read 0 when unset.
         */
        private int electric_type;
        private int estate_id;
        private String estate_name;
        private int floor;
        /**
         * house_liangdian and imgs are string lists, but peitao is a single String here while
         * GetHouserOfficeBean and GetHouset_spBean keep peitao as a list.
         */
        private List<String> house_liangdian;
        private List<String> imgs;
        private String info;
        private int is_agency_state;
        private int is_elevator;
        private int is_gas;
        private int is_parking;
        private int is_share;
        private String look_time;
        private String mianji;
        private String peitao;
        /**
         * price and mianji are both strings, so a price per unit of mianji needs both parsed
         * first, e.g. "3000" over "60" gives 50.
         */
        private String price;
        private String rental_pay_name;
        private int rental_pay;
        private String requirement;
        private int room;
        private int ting;
        private String title;
        /**
         * total_floor is an int here but a String in GetHouset_twoRoomBean.
         */
        private int total_floor;
        private int water_type;
        private int wei;

        public int getArea() { return area; }
        public String getArea_name() { return area_name; }
        public int getBusiness() { return business; }
        public String getBusiness_name() { return business_name; }
        public int getChaoxiang() { return chaoxiang; }
        public String getChaoxiang_name() { return chaoxiang_name; }
        public String getCheck_in_cycle() { return check_in_cycle; }
        public String getCheck_in_time() { return check_in_time; }
        public String getCity() { return city; }
        public String getContact() { return contact; }
        public String getContact_phone() { return contact_phone; }
        public int getElectric_type() { return electric_type; }
        public int getEstate_id() { return estate_id; }
        public String getEstate_name() { return estate_name; }
        public int getFloor() { return floor; }
        public List<String> getHouse_liangdian() { return house_liangdian; }
        public List<String> getImgs() { return imgs; }
        public String getInfo() { return info; }
        public int getIs_agency_state() { return is_agency_state; }
        public int getIs_elevator() { return is_elevator; }
        public int getIs_gas() { return is_gas; }
        public int getIs_parking() { return is_parking; }
        public int getIs_share() { return is_share; }
        public String getLook_time() { return look_time; }
        public String getMianji() { return mianji; }
        public String getPeitao() { return peitao; }
        public String getPrice() { return price; }
        public String getRental_pay_name() { return rental_pay_name; }
        public int getRental_pay() { return rental_pay; }
        public String getRequirement() { return requirement; }
        public int getRoom() { return room; }
        public int getTing() { return ting; }
        public String getTitle() { return title; }
        public int getTotal_floor() { return total_floor; }
        public int getWater_type() { return water_type; }
        public int getWei() { return wei; }
    }
}
