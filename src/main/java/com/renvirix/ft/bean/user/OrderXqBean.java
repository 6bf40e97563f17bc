/*
 * Models the full reply for one order as a code, a message and a data part. The data part holds
 * the order number, time, state, shop, a name, phone and detail text, four price strings and the
 * product lines. Its product class matches the one in OrderList field for field but is its own
 * type.
 */
package com.renvirix.ft.bean.user;

import java.util.List;

/** Reply of User_OrderXQ: one shop order in full. */
public class OrderXqBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_sn;
        private String addtime;
        private int state;
        private String shopname;
        private String username;
        private String phone;
        private String detailed;
        /**
         * The four prices are strings and none is computed from the others here, so the total is
         * shown as the reply gives it; a check such as goods plus express minus coupon needs each
         * one parsed first.
         */
        private String goods_price;
        private String express_price;
        private String coupon_price;
        private String total_price;
        /**
         * Product lines of this order, exactly as set; the list can be null if the reply has none,
         * so guard before iterating.
         */
        private List<ProductBean> product;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getState() {
            return state;
        }

        public String getShopname() {
            return shopname;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getDetailed() {
            return detailed;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getExpress_price() {
            return express_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean {

            private String img;
            private String product_name;
            private String colour;
            private String size;
            private String price;
            /**
             * The quantity is an int while the price is a string, so a line total needs the price
             * parsed before multiplying.
             */
            private int product_num;

            public String getImg() {
                return img;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getColour() {
                return colour;
            }

            public String getSize() {
                return size;
            }

            public String getPrice() {
                return price;
            }

            public int getProduct_num() {
                return product_num;
            }
        }
    }
}
