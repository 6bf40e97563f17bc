/*
 * Models the shop favourites reply as a code plus a wrapper whose inner list holds the listings,
 * with no message field. Each listing carries the same shape as the office one except for
 * shops_type, and it adds the caller-owned isremove flag, the only field with a setter.
 */
package com.renvirix.ft.bean.user;

import java.util.List;

/** Reply of CollectionGetDataList for shops (type 5): the favourite shop listings. */
public class Sc_spBean {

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
            private String title;
            private String imgs;
            private String business_name;
            /**
             * Shop type and price are strings, while publish_type is an int that reads 0 when the
             * reply leaves it out.
             */
            private String shops_type;
            private String price;
            private int publish_type;
            /**
             * A list of strings from the reply; it may be null when absent, so guard before use.
             */
            private List<String> peitao;
            /**
             * Starts false and is changed only by setIsremove, so it keeps a caller's choice for
             * this object until the list is replaced.
             */
            private boolean isremove;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgs() {
                return imgs;
            }

            public String getBusiness_name() {
                return business_name;
            }

            public String getShops_type() {
                return shops_type;
            }

            public String getPrice() {
                return price;
            }

            public int getPublish_type() {
                return publish_type;
            }

            public List<String> getPeitao() {
                return peitao;
            }

            public boolean isIsremove() {
                return isremove;
            }

            public void setIsremove(boolean isremove) {
                this.isremove = isremove;
            }
        }
    }
}
