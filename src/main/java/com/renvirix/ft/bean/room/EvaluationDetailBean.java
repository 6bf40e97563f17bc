/*
 * Wraps one evaluation result: code and msg beside a DataBean that describes a home (estate_name,
 * room, ting, wei, floor, mianji, chaoxiang, zhuangxiu) with its price figures and two nested
 * lists, agent_list and house_list. Nearly every value in DataBean is a string; growth_ratio is
 * its one numeric value.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class EvaluationDetailBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        /**
         * agent_list and house_list are null until set, and their getters hand back the list
         * object itself, so edits through it change this bean.
         */
        private List<AgentListBean> agent_list;
        private String area_history;
        private String avg_price;
        private String chaoxiang;
        private String chaoxiang_info;
        private String estate_history;
        private String estate_name;
        private String floor;
        private String floor_info;
        /**
         * growth_ratio is a double here, while EvaluationListBean keeps a field of the same name
         * as a String, so code moving values between the two needs a conversion.
         */
        private double growth_ratio;
        private List<HouseListBean> house_list;
        /**
         * house_list_count is a separate string beside house_list, not computed from it, so it can
         * differ from that list's size.
         */
        private String house_list_count;
        private String house_year;
        private String mianji;
        private String price;
        private String range_price;
        private String room;
        private String room_info;
        private String ting;
        private String total_floor;
        private String wei;
        private String zhuangxiu;

        public List<AgentListBean> getAgent_list() { return agent_list; }
        public String getArea_history() { return area_history; }
        public String getAvg_price() { return avg_price; }
        public String getChaoxiang() { return chaoxiang; }
        public String getChaoxiang_info() { return chaoxiang_info; }
        public String getEstate_history() { return estate_history; }
        public String getEstate_name() { return estate_name; }
        public String getFloor() { return floor; }
        public String getFloor_info() { return floor_info; }
        public double getGrowth_ratio() { return growth_ratio; }
        public List<HouseListBean> getHouse_list() { return house_list; }
        public String getHouse_list_count() { return house_list_count; }
        public String getHouse_year() { return house_year; }
        public String getMianji() { return mianji; }
        public String getPrice() { return price; }
        public String getRange_price() { return range_price; }
        public String getRoom() { return room; }
        public String getRoom_info() { return room_info; }
        public String getTing() { return ting; }
        public String getTotal_floor() { return total_floor; }
        public String getWei() { return wei; }
        public String getZhuangxiu() { return zhuangxiu; }

        public static class AgentListBean {
            private String headimgurl;
            private String username;

            public String getHeadimgurl() { return headimgurl; }
            public String getUsername() { return username; }
        }

        /**
         * Repeats several names from DataBean (chaoxiang, estate_name, mianji) for each listed
         * home; tese is a list of strings and total_price is a string rather than a number.
         */
        public static class HouseListBean {
            private String chaoxiang;
            private String estate_name;
            private String imgs;
            private String mianji;
            private List<String> tese;
            private String title;
            private String total_price;

            public String getChaoxiang() { return chaoxiang; }
            public String getEstate_name() { return estate_name; }
            public String getImgs() { return imgs; }
            public String getMianji() { return mianji; }
            public List<String> getTese() { return tese; }
            public String getTitle() { return title; }
            public String getTotal_price() { return total_price; }
        }
    }
}
