/*
 * Holds a reply with two parts under data. todaydata is a plain list of items, and alldata is a
 * page wrapper holding current_page, last_page and its own item list. Both item types carry the
 * same six fields, including housebeans as text. Only TodaydataBean implements Serializable, so
 * only those items can be passed through Java serialization.
 */
package com.renvirix.ft.bean.shop;

import java.io.Serializable;
import java.util.List;

/** Reply of housebeansArea: today's items and one page of all items bought with house beans. */
public class HouseBeansAreaBean {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<TodaydataBean> todaydata;
        private AlldataBean alldata;

        public List<TodaydataBean> getTodaydata() {
            return todaydata;
        }

        public AlldataBean getAlldata() {
            return alldata;
        }

        /**
         * Serializable holds here because every field is an int or a String.
         */
        public static class TodaydataBean implements Serializable {

            private int aloneid;
            private String name;
            private String price;
            private String originalPrice;
            /**
             * housebeans is a String like price, so comparing it with a user's balance requires
             * parsing it first, for example "300" into 300.
             */
            private String housebeans;
            private String img;

            public int getAloneid() {
                return aloneid;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getHousebeans() {
                return housebeans;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * current_page and last_page read 0 when unset, so an unfilled wrapper looks like page 0
         * of 0.
         */
        public static class AlldataBean {

            private int current_page;
            private int last_page;
            private List<DataBean> data;

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * This DataBean has the same fields as TodaydataBean but a different type and no
             * Serializable, so a list of one cannot be used as a list of the other.
             */
            public static class DataBean {

                private int aloneid;
                private String name;
                private String price;
                private String originalPrice;
                private String housebeans;
                private String img;

                public int getAloneid() {
                    return aloneid;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getOriginalPrice() {
                    return originalPrice;
                }

                public String getHousebeans() {
                    return housebeans;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
