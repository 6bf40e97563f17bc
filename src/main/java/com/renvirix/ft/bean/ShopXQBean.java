/*
 * Maps a shop detail reply: data carries name, img, follow and point as ints, a product object
 * wrapping a data list of items, and a shopbanner list of image entries. Product items hold
 * aloneid, name, price, sell and img, all but aloneid as strings.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class ShopXQBean {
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
        private String name;
        private String img;
        /**
         * follow and point are ints, so they cannot hold a fraction such as 4.5; SearchResultBean
         * keeps point as float.
         */
        private int follow;
        private int point;
        /**
         * product is an object wrapping its data list rather than a bare list, so items are
         * reached through getProduct().getData(), and either step can return null.
         */
        private ProductBean product;
        private List<ShopbannerBean> shopbanner;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getFollow() {
            return follow;
        }

        public int getPoint() {
            return point;
        }

        public ProductBean getProduct() {
            return product;
        }

        public List<ShopbannerBean> getShopbanner() {
            return shopbanner;
        }

        public static class ProductBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int aloneid;
                private String name;
                private String price;
                private String sell;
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

                public String getSell() {
                    return sell;
                }

                public String getImg() {
                    return img;
                }
            }
        }

        /**
         * ShopbannerBean holds only img, so these banner entries carry no type, target_id or link,
         * unlike Shop_BannerBean entries.
         */
        public static class ShopbannerBean {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
