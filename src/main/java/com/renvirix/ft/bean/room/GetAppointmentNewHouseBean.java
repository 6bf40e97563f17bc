/*
 * Wraps the details of one appointment for a listing; it shares imgs, tese, title and user_id with
 * GetAppointmentBean but has business_name, price and username where that class has contact,
 * estate_name and total_price.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class GetAppointmentNewHouseBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private String business_name;
        private String imgs;
        private String price;
        private List<String> tese;
        private String title;
        private String user_id;
        private String username;

        public String getBusiness_name() { return business_name; }
        public String getImgs() { return imgs; }
        public String getPrice() { return price; }
        public List<String> getTese() { return tese; }
        public String getTitle() { return title; }
        public String getUser_id() { return user_id; }
        public String getUsername() { return username; }
    }
}
