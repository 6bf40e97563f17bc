/*
 * Describes one entry in a code, data and msg envelope, with text fields, int flags, an image
 * list, and two lists of related listings, one of RentalListBean and one of SecondHouseListBean,
 * whose counts are held as separate strings. The nested types match the fields of
 * RentalDetailBean's HouseListBean and Room_esfXQBean's HouseListBean minus the int id. Items here
 * therefore carry no id of their own.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class Room_xq_XQBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private String address;
        private String average_price;
        /**
         * chuzu_num and second_num are strings kept apart from rental_list and second_house_list,
         * so nothing here keeps them equal to those lists' sizes.
         */
        private String chuzu_num;
        /**
         * electric_type and water_type are int codes, while gas is a string, so the three fields
         * are read in different ways.
         */
        private int electric_type;
        private String enterprise;
        private String gas;
        private String green;
        private String house_type;
        private String house_year;
        private List<String> imgs;
        /**
         * is_collection and is_follow are separate int flags; each reads 0 when never set, and
         * this class does no boolean conversion.
         */
        private int is_collection;
        private int is_follow;
        /**
         * The coordinates are strings, and Double.parseDouble on them throws NullPointerException
         * on null and NumberFormatException on other non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String place_num;
        /**
         * place_price, property_price and the average_price above are strings, so any sum or
         * comparison needs parsing first.
         */
        private String place_price;
        private String property;
        private String property_name;
        private String property_phone;
        private String property_price;
        private String property_years;
        private List<RentalListBean> rental_list;
        private List<SecondHouseListBean> second_house_list;
        private String second_num;
        private String title;
        private String volume;
        private int water_type;

        public String getAddress() { return address; }
        public String getAverage_price() { return average_price; }
        public String getChuzu_num() { return chuzu_num; }
        public int getElectric_type() { return electric_type; }
        public String getEnterprise() { return enterprise; }
        public String getGas() { return gas; }
        public String getGreen() { return green; }
        public String getHouse_type() { return house_type; }
        public String getHouse_year() { return house_year; }
        public List<String> getImgs() { return imgs; }
        public int getIs_collection() { return is_collection; }
        public int getIs_follow() { return is_follow; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
        public String getPlace_num() { return place_num; }
        public String getPlace_price() { return place_price; }
        public String getProperty() { return property; }
        public String getProperty_name() { return property_name; }
        public String getProperty_phone() { return property_phone; }
        public String getProperty_price() { return property_price; }
        public String getProperty_years() { return property_years; }
        public List<RentalListBean> getRental_list() { return rental_list; }
        public List<SecondHouseListBean> getSecond_house_list() { return second_house_list; }
        public String getSecond_num() { return second_num; }
        public String getTitle() { return title; }
        public String getVolume() { return volume; }
        public int getWater_type() { return water_type; }

        /**
         * RentalListBean has no id field, so an item here carries nothing that identifies the
         * listing it describes.
         */
        public static class RentalListBean {
            private String imgs;
            private String title;
            private String area_name;
            private String business_name;
            private String room;
            private String ting;
            private String wei;
            private String mianji;
            private String price;
            /**
             * house_liangdian is the only list in RentalListBean; every other field is a single
             * string.
             */
            private List<String> house_liangdian;

            public String getImgs() { return imgs; }
            public String getTitle() { return title; }
            public String getArea_name() { return area_name; }
            public String getBusiness_name() { return business_name; }
            public String getRoom() { return room; }
            public String getTing() { return ting; }
            public String getWei() { return wei; }
            public String getMianji() { return mianji; }
            public String getPrice() { return price; }
            public List<String> getHouse_liangdian() { return house_liangdian; }
        }

        /**
         * SecondHouseListBean likewise has no id, and its tese list is its only non-string field.
         */
        public static class SecondHouseListBean {
            private String imgs;
            private String title;
            private String estate_name;
            private String chaoxiang;
            private String floor;
            private String total_floor;
            private String mianji;
            private String total_price;
            private String avg_price;
            private List<String> tese;

            public String getImgs() { return imgs; }
            public String getTitle() { return title; }
            public String getEstate_name() { return estate_name; }
            public String getChaoxiang() { return chaoxiang; }
            public String getFloor() { return floor; }
            public String getTotal_floor() { return total_floor; }
            public String getMianji() { return mianji; }
            public String getTotal_price() { return total_price; }
            public String getAvg_price() { return avg_price; }
            public List<String> getTese() { return tese; }
        }
    }
}
