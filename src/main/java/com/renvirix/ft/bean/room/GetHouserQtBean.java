/*
 * Wraps the details of one listing: code plus a DataBean with address, area and business ids with
 * their names, contact details, price, transfer_price, surplus_tenancy, a type string and an imgs
 * list; there is no msg field.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class GetHouserQtBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String address;
        /**
         * area and business are ints and read 0 when unset, while their readable text is kept in
         * area_name and business_name.
         */
        private int area;
        private String area_name;
        private int business;
        private String business_name;
        private String contact;
        private String contact_phone;
        private String house_area;
        private List<String> imgs;
        private String info;
        private String pay_type;
        private String pay_type_name;
        private String price;
        /**
         * surplus_tenancy is a String here but an int in GetHouset_spBean.
         */
        private String surplus_tenancy;
        private String title;
        /**
         * price and transfer_price are separate strings; neither is derived from the other.
         */
        private String transfer_price;
        private String type;

        public String getAddress() { return address; }
        public int getArea() { return area; }
        public String getArea_name() { return area_name; }
        public int getBusiness() { return business; }
        public String getBusiness_name() { return business_name; }
        public String getContact() { return contact; }
        public String getContact_phone() { return contact_phone; }
        public String getHouse_area() { return house_area; }
        public List<String> getImgs() { return imgs; }
        public String getInfo() { return info; }
        public String getPay_type() { return pay_type; }
        public String getPay_type_name() { return pay_type_name; }
        public String getPrice() { return price; }
        public String getSurplus_tenancy() { return surplus_tenancy; }
        public String getTitle() { return title; }
        public String getTransfer_price() { return transfer_price; }
        public String getType() { return type; }
    }
}
