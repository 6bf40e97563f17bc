/*
 * Wraps the details of one appointment for a listed home: contact, estate_name, title,
 * total_price, a tese list and an imgs string. Every value in DataBean is a string or a string
 * list, user_id included.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class GetAppointmentBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private String contact;
        private String estate_name;
        private String imgs;
        /**
         * tese is null until set, and getTese returns the stored list itself.
         */
        private List<String> tese;
        private String title;
        private String total_price;
        private String user_id;

        public String getContact() { return contact; }
        public String getEstate_name() { return estate_name; }
        public String getImgs() { return imgs; }
        public List<String> getTese() { return tese; }
        public String getTitle() { return title; }
        public String getTotal_price() { return total_price; }
        public String getUser_id() { return user_id; }
    }
}
