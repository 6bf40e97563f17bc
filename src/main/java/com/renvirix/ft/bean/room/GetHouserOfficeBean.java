/*
 * Wraps the details of one office listing: a numeric code and a DataBean, with no msg field unlike
 * most replies in this package. Several values come in pairs of a raw value and a _name text, such
 * as area and area_name, business and business_name, house_nature and house_nature_name, and
 * zhuangxiu and zhuangxiu_name. Floors and flags are ints, while prices, sizes and tenancy terms
 * are strings.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class GetHouserOfficeBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String address;
        /**
         * area and business are int ids whose readable text sits in area_name and business_name;
         * when unset the ids read 0 and the names null.
         */
        private int area;
        private String area_name;
        private int business;
        private String business_name;
        private String contact;
        private String contact_phone;
        private int contain_property;
        /**
         * exempt_tenancy and start_tenancy are strings here, while GetHouset_spBean holds the same
         * names as ints.
         */
        private String exempt_tenancy;
        /**
         * floor, floor_to, floor_type and total_floor are ints, so an unset value cannot be told
         * apart from 0.
         */
        private int floor;
        private int floor_to;
        private int floor_type;
        private String house_area;
        private String house_nature;
        private String house_nature_name;
        private String house_type;
        private String house_type_name;
        /**
         * imgs is a list of strings here, while several other beans in this package keep imgs as a
         * single string.
         */
        private List<String> imgs;
        private String info;
        /**
         * is_division, is_register and contain_property are ints rather than booleans, so they
         * hold numbers, not true or false.
         */
        private int is_division;
        private int is_register;
        private String pay_type;
        private List<String> peitao;
        private String price;
        private String start_tenancy;
        private String title;
        private int total_floor;
        private String utilization_rate_name;
        private String workstation;
        private String zhuangxiu;
        private String zhuangxiu_name;

        public String getAddress() { return address; }
        public int getArea() { return area; }
        public String getArea_name() { return area_name; }
        public int getBusiness() { return business; }
        public String getBusiness_name() { return business_name; }
        public String getContact() { return contact; }
        public String getContact_phone() { return contact_phone; }
        public int getContain_property() { return contain_property; }
        public String getExempt_tenancy() { return exempt_tenancy; }
        public int getFloor() { return floor; }
        public int getFloor_to() { return floor_to; }
        public int getFloor_type() { return floor_type; }
        public String getHouse_area() { return house_area; }
        public String getHouse_nature() { return house_nature; }
        public String getHouse_nature_name() { return house_nature_name; }
        public String getHouse_type() { return house_type; }
        public String getHouse_type_name() { return house_type_name; }
        public List<String> getImgs() { return imgs; }
        public String getInfo() { return info; }
        public int getIs_division() { return is_division; }
        public int getIs_register() { return is_register; }
        public String getPay_type() { return pay_type; }
        public List<String> getPeitao() { return peitao; }
        public String getPrice() { return price; }
        public String getStart_tenancy() { return start_tenancy; }
        public String getTitle() { return title; }
        public int getTotal_floor() { return total_floor; }
        public String getUtilization_rate_name() { return utilization_rate_name; }
        public String getWorkstation() { return workstation; }
        public String getZhuangxiu() { return zhuangxiu; }
        public String getZhuangxiu_name() { return zhuangxiu_name; }
    }
}
