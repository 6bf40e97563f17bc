/*
 * Wraps a list of cities, each DataBean holding a city_id, a name and a business list of
 * BusinessBean entries. Both levels carry a public isCheck field with no accessor, which starts
 * false and is read and written directly.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class GetCityBean {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private List<BusinessBean> business;
        /**
         * city_id is a String here but an int in BusinessBean, so matching a city with its entries
         * needs a conversion.
         */
        private String city_id;
        private String name;
        public boolean isCheck;

        public List<BusinessBean> getBusiness() { return business; }
        public String getCity_id() { return city_id; }
        public String getName() { return name; }
        public void setBusiness(List<BusinessBean> business) { this.business = business; }
        public void setCity_id(String city_id) { this.city_id = city_id; }
        public void setName(String name) { this.name = name; }

        public static class BusinessBean {
            private int city_id;
            private String name;
            public boolean isCheck;
            /**
             * is_ok has a getter and a setter while isCheck is a bare public field; both start
             * false.
             */
            private boolean is_ok;
            private String pid;

            public int getCity_id() { return city_id; }
            public String getName() { return name; }
            public boolean isIs_ok() { return is_ok; }
            public void setIs_ok(boolean is_ok) { this.is_ok = is_ok; }
            public void setName(String name) { this.name = name; }
            public void setPid(String pid) { this.pid = pid; }
        }
    }
}
