package com.renvirix.ft.bean.room;

import java.util.List;

/** Reply of getCityName: the open cities, each with its code and name. */
public class GetCityNameBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * A String, as in GetCityBean.DataBean, so ids from the two beans can be compared directly
         * with equals.
         */
        private String city_id;
        private String name;

        public String getCity_id() { return city_id; }
        public String getName() { return name; }
    }
}
