package com.renvirix.ft.bean.room;

import java.util.List;

public class Myfb_zuRoomBean {
    private int code;
    private DataBeanX data;

    public int getCode() { return code; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private int id;
            private int rental_type;

            public int getId() { return id; }
            public int getRental_type() { return rental_type; }
        }
    }
}
