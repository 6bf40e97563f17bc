/*
 * Models one page of the order list as a code, a message and a data part. The data part holds the
 * current and last page numbers and the orders of this page; each order holds its shop name,
 * state, count, total and a list of product lines. All values are read through getters only.
 */
package com.renvirix.ft.bean.user;

import java.util.List;

/** Reply of User_OrderList: one page of the user's shop orders. */
public class OrderList {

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

        /**
         * The page numbers as reported; comparing them, for example current 2 against last 2,
         * tells a caller whether this page is the final one, and an absent value reads 0.
         */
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

        public static class DataBean {

            private int aloneid;
            private String shopname;
            /**
             * Order state as a bare int; what each value means is decided by the code that reads
             * it, not here.
             */
            private int state;
            private int num;
            /**
             * The total is a string, so it can be shown as is, but any arithmetic needs it parsed
             * first.
             */
            private String total_price;
            private List<ProductBean> product;

            public int getAloneid() {
                return aloneid;
            }

            public String getShopname() {
                return shopname;
            }

            public int getState() {
                return state;
            }

            public int getNum() {
                return num;
            }

            public String getTotal_price() {
                return total_price;
            }

            public List<ProductBean> getProduct() {
                return product;
            }

            /**
             * One product line of an order; it has the same fields as the product class in
             * OrderXqBean but is a separate type, so the two cannot be passed for each other.
             */
            public static class ProductBean {

                private String img;
                private String product_name;
                private String colour;
                private String size;
                private String price;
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
}
