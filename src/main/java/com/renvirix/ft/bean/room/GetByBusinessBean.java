/*
 * Wraps a reply whose data is a plain list of DataBean entries, each an int id, a name and an int
 * cityCode; an unset number reads 0.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class GetByBusinessBean {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private int cityCode;
        private int id;
        private String name;

        public int getCityCode() { return cityCode; }
        public int getId() { return id; }
        public String getName() { return name; }
    }
}
