/*
 * Models the favourite-products reply as a code plus a wrapper whose inner list holds the items,
 * with no message field. Each item pairs its id, name, image, price string and sold count with the
 * caller-owned isremove flag.
 */
package com.renvirix.ft.bean.user;

import java.util.List;

/** Reply of CollectionGetDataList for points goods (type 1): the favourite products. */
public class Sc_spinBean {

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

            /**
             * The item's id is an int, so an absent id reads 0 and cannot be told apart from a
             * real 0.
             */
            private int collid;
            private String name;
            private String img;
            private String price;
            /**
             * The sold count is an int, while the price is a string that must be parsed before any
             * arithmetic.
             */
            private int sell;
            /**
             * Starts false and is changed only by setIsremove; it is not reset here, so it keeps
             * its value for the life of this object.
             */
            private boolean isremove;

            public int getCollid() {
                return collid;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }

            public int getSell() {
                return sell;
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
