/*
 * Holds a reply whose data gives totalnum and totalprice for the cart, plus a list of shop groups,
 * each with shopname and its products. The totals arrive already computed alongside the items, and
 * nothing here adds them up or checks them against the products.
 */
package com.renvirix.ft.bean.shop;

import java.util.List;

/** Reply of ShopShopingcateSureOrder: the cart's products grouped by shop, with totals. */
public class ShoppingCateSureOrderBean {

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

        private int totalnum;
        /**
         * The cart-level totalprice is a double, while each product's totalprice below is a
         * String.
         */
        private double totalprice;
        private List<DataBean> data;

        public int getTotalnum() {
            return totalnum;
        }

        public double getTotalprice() {
            return totalprice;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String shopname;
            private List<ProductBean> product;

            public String getShopname() {
                return shopname;
            }

            public List<ProductBean> getProduct() {
                return product;
            }

            public static class ProductBean {

                private String name;
                private String img;
                /**
                 * colour, size and express are plain Strings that may be null, so check them
                 * before display.
                 */
                private String colour;
                private String size;
                private String price;
                /**
                 * num is an int count and reads 0 when unset.
                 */
                private int num;
                /**
                 * This per-product totalprice is text, so comparing it with the cart's double
                 * total means parsing it first, for example "59.90" into 59.9.
                 */
                private String totalprice;
                private String express;

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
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

                public int getNum() {
                    return num;
                }

                public String getTotalprice() {
                    return totalprice;
                }

                public String getExpress() {
                    return express;
                }
            }
        }
    }
}
