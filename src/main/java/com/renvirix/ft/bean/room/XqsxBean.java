/*
 * Holds a reply of three id-name option lists: house_type, house_year and price. Unlike the option
 * types in SpSxBean and TwoRoom_sxBean, none of them has a flag or setter, so any selection must
 * be tracked outside these objects.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class XqsxBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private List<HouseTypeBean> house_type;
        private List<HouseYearBean> house_year;
        /**
         * Each list is null when nothing set it, and an empty list means no options, so callers
         * must tell the two apart before iterating.
         */
        private List<PriceBean> price;

        public List<HouseTypeBean> getHouse_type() { return house_type; }
        public List<HouseYearBean> getHouse_year() { return house_year; }
        public List<PriceBean> getPrice() { return price; }

        public static class HouseTypeBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class HouseYearBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class PriceBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }
    }
}
