/*
 * Models a paged reply with two lists under the outer data record: type records with an id, a name
 * and a count, and unit records with an image, room counts, area, facing, sale status, price and
 * feature strings.
 */
package com.renvirix.ft.bean;

import java.util.List;

/** Reply of roomList: one page of a project's unit types, and the kinds they are sorted into. */
public class NewHouseHXBean {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private int current_page;
        private int last_page;
        /**
         * DataBean has no type field, so nothing in these records ties a unit to a type.
         */
        private List<TypeBean> type;
        private List<DataBean> data;

        public int getCurrent_page() { return current_page; }
        public int getLast_page() { return last_page; }
        public List<TypeBean> getType() { return type; }
        public List<DataBean> getData() { return data; }

        public static class TypeBean {
            private int type_id;
            private String name;
            private int count;
            /**
             * isCheck is public and has no getter, unlike the private fields. It defaults to false
             * and is the only field in this record a caller can change.
             */
            public boolean isCheck;

            public int getType_id() { return type_id; }
            public String getName() { return name; }
            public int getCount() { return count; }
        }

        public static class DataBean {
            private int id;
            private String hx_img;
            /**
             * room, ting and wei are Strings, so any numeric use needs parsing.
             */
            private String room;
            private String ting;
            private String wei;
            private String mianji;
            private String chaoxiang;
            private String sale_status;
            private String price;
            /**
             * A list of Strings that stays null when unset, so check it before iterating.
             */
            private List<String> tese;

            public int getId() { return id; }
            public String getHx_img() { return hx_img; }
            public String getRoom() { return room; }
            public String getTing() { return ting; }
            public String getWei() { return wei; }
            public String getMianji() { return mianji; }
            public String getChaoxiang() { return chaoxiang; }
            public String getSale_status() { return sale_status; }
            public String getPrice() { return price; }
            public List<String> getTese() { return tese; }
        }
    }
}
