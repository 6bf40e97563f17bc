/*
 * Maps code, msg and a list of shop entries, each with aloneid, name, img, point, notes, address
 * and a product list of items with aloneid, name, price and img. Every value besides the aloneid
 * ints is a String, point included.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class ShopjxdpBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int aloneid;
        private String name;
        private String img;
        /**
         * point stays a String here, so numeric use needs parsing; SearchResultBean maps the same
         * key as float.
         */
        private String point;
        private String notes;
        private String address;
        /**
         * product is a list per shop entry; an entry without products gives an empty list or null
         * depending on whether the key is present.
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

        public String getPoint() {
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

        public static class ProductBean {
            private int aloneid;
            private String name;
            private String price;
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

            public String getImg() {
                return img;
            }
        }
    }
}
