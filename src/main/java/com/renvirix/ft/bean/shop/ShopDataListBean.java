/*
 * Holds a reply whose data wraps a list of shops, and each shop carries its own list of products,
 * so readers walk two levels: shops, then each shop's products. Unlike the area replies, there is
 * no current_page or last_page, so the reply itself records no paging position.
 */
package com.renvirix.ft.bean.shop;

import java.util.List;

/** Reply of ShopDataList: a page of shops, each with its products. */
public class ShopDataListBean {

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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int aloneid;
            private String name;
            private String img;
            /**
             * point is an int and reads 0 when unset, while product prices below are Strings.
             */
            private int point;
            private String notes;
            private String address;
            /**
             * May be null for a shop, so check it before iterating or counting products.
             */
            private List<ProductBean> product;

            public int getAloneid() {
                return aloneid;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getPoint() {
                return point;
            }

            public String getNotes() {
                return notes;
            }

            public String getAddress() {
                return address;
            }

            public List<ProductBean> getProduct() {
                return product;
            }

            /**
             * Each product has its own aloneid field, separate from the enclosing shop's aloneid.
             * The two share a name but live on different objects, so code must take care to read
             * the one it means.
             */
            public static class ProductBean {

                private int aloneid;
                private String name;
                private String img;
                /**
                 * price is text and must be parsed before any sum, for example "12.5" into 12.5.
                 */
                private String price;

                public int getAloneid() {
                    return aloneid;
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
            }
        }
    }
}
