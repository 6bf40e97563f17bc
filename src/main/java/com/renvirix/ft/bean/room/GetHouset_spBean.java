/*
 * Wraps the details of one listing that carries shop fields such as shops_type, operation_type and
 * operation_state, each beside a matching _name text. DataBean has the most fields of the listing
 * beans in this package, mixing ints for city, area, business, floors and tenancy with strings for
 * prices, sizes and names, and string lists for consumer_type, imgs and peitao. There is no msg
 * field beside code.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class GetHouset_spBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String address;
        private int area;
        private String area_name;
        private int business;
        private String business_name;
        /**
         * city is an int here, while GetHouset_twoRoomBean and GetHouset_zuRoomBean keep city as a
         * String.
         */
        private int city;
        private List<String> consumer_type;
        private String contact;
        private String contact_phone;
        /**
         * depth, high and wide are strings, so a size worked from them needs parsing first, e.g.
         * wide "4" and depth "10" give 40.
         */
        private String depth;
        private String electric_price;
        /**
         * exempt_tenancy, start_tenancy and surplus_tenancy are ints here, so an unset value reads
         * 0, while GetHouserOfficeBean and GetHouserQtBean keep some of these names as strings.
         */
        private int exempt_tenancy;
        private int floor;
        private int floor_to;
        private int floor_type;
        private String high;
        private String house_area;
        private List<String> imgs;
        private String info;
        /**
         * is_share and linjie_state are ints, not booleans.
         */
        private int is_share;
        private int linjie_state;
        /**
         * operation_state, operation_type, pay_type and shops_type are strings, each paired with a
         * separate _name field that this class does not derive from it.
         */
        private String operation_state;
        private String operation_state_name;
        private String operation_type;
        private String operation_type_name;
        private String pay_type;
        private String pay_type_name;
        private List<String> peitao;
        /**
         * price, property_price, electric_price, water_price, transfer_price and profit are all
         * strings, so arithmetic on them needs parsing first.
         */
        private String price;
        private String profit;
        private String property_price;
        private String shops_type;
        private String shops_type_name;
        private int start_tenancy;
        private int surplus_tenancy;
        private String title;
        private int total_floor;
        private String transfer_price;
        private String water_price;
        private String wide;

        public String getAddress() { return address; }
        public int getArea() { return area; }
        public String getArea_name() { return area_name; }
        public int getBusiness() { return business; }
        public String getBusiness_name() { return business_name; }
        public int getCity() { return city; }
        public List<String> getConsumer_type() { return consumer_type; }
        public String getContact() { return contact; }
        public String getContact_phone() { return contact_phone; }
        public String getDepth() { return depth; }
        public String getElectric_price() { return electric_price; }
        public int getExempt_tenancy() { return exempt_tenancy; }
        public int getFloor() { return floor; }
        public int getFloor_to() { return floor_to; }
        public int getFloor_type() { return floor_type; }
        public String getHigh() { return high; }
        public String getHouse_area() { return house_area; }
        public List<String> getImgs() { return imgs; }
        public String getInfo() { return info; }
        public int getIs_share() { return is_share; }
        public int getLinjie_state() { return linjie_state; }
        public String getOperation_state() { return operation_state; }
        public String getOperation_state_name() { return operation_state_name; }
        public String getOperation_type() { return operation_type; }
        public String getOperation_type_name() { return operation_type_name; }
        public String getPay_type() { return pay_type; }
        public String getPay_type_name() { return pay_type_name; }
        public List<String> getPeitao() { return peitao; }
        public String getPrice() { return price; }
        public String getProfit() { return profit; }
        public String getProperty_price() { return property_price; }
        public String getShops_type() { return shops_type; }
        public String getShops_type_name() { return shops_type_name; }
        public int getStart_tenancy() { return start_tenancy; }
        public int getSurplus_tenancy() { return surplus_tenancy; }
        public String getTitle() { return title; }
        public int getTotal_floor() { return total_floor; }
        public String getTransfer_price() { return transfer_price; }
        public String getWater_price() { return water_price; }
        public String getWide() { return wide; }
    }
}
