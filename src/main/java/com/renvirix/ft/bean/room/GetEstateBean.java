/*
 * Wraps a list of estates, each DataBean an int id with a name and an address string; the list is
 * null until filled and an unset id reads 0.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class GetEstateBean {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private String address;
        private int id;
        private String name;

        public String getAddress() { return address; }
        public int getId() { return id; }
        public String getName() { return name; }
    }
}
