/*
 * Models a paged listing with public fields only: code, msg and a page record whose data list
 * holds entries of Id, title, city_name, area_name, house_area, price and imgs, all changeable
 * directly by callers.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class WareHouseBuildingBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int current_page;
        public int last_page;
        public List<DataModel> data;

        public static class DataModel {
            public String Id;
            public String title;
            public String city_name;
            public String area_name;
            public String house_area;
            public String price;
            public String imgs;
        }
    }
}
