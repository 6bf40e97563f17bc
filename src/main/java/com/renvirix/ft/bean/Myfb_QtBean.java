package com.renvirix.ft.bean;

import java.util.List;

/**
 * Holds a status code and a record wrapping a list of posts. Each post has an int id and type plus
 * Strings for images, title, name, area and price. There is no message field and no page numbers.
 */
public class Myfb_QtBean {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private int publish_type;
            /**
             * imgs is one String rather than a list, so any split into several images is left to
             * the caller.
             */
            private String imgs;
            private String title;
            private String business_name;
            private String house_area;
            private String price;

            public int getId() {
                return id;
            }

            public int getPublish_type() {
                return publish_type;
            }

            public String getImgs() {
                return imgs;
            }

            public String getTitle() {
                return title;
            }

            public String getBusiness_name() {
                return business_name;
            }

            public String getHouse_area() {
                return house_area;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
