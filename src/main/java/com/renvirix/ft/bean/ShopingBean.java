/*
 * Maps a product detail reply: data holds the name, img, a picture list of image strings, price,
 * send, express, sell, content, shareurl and share, the housebeans and my_beans strings, an attr
 * list of name and value pairs, a shopid and a nested shop summary with name, img and point. All
 * values are read-only and arrive through reflective mapping.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class ShopingBean {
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
        private String housebeans;
        private String my_beans;
        private String share;
        private List<AttrBean> attr;
        /**
         * shopid is an int kept beside the nested shop object, which itself has no id field.
         */
        private int shopid;
        private String name;
        private String shareurl;
        /**
         * picture is a List of String, so each element must be a plain JSON string; an array of
         * objects would fail to map here.
         */
        private List<String> picture;
        private String img;
        private String price;
        private String send;
        private String express;
        private String sell;
        private ShopBean shop;
        private String content;
        /**
         * is_coll is an int with no constants defined here; an absent key reads 0.
         */
        private int is_coll;

        public String getHousebeans() {
            return housebeans;
        }

        public String getMy_beans() {
            return my_beans;
        }

        public String getShare() {
            return share;
        }

        public List<AttrBean> getAttr() {
            return attr;
        }

        public int getShopid() {
            return shopid;
        }

        public String getName() {
            return name;
        }

        public String getShareurl() {
            return shareurl;
        }

        public List<String> getPicture() {
            return picture;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getSend() {
            return send;
        }

        public String getExpress() {
            return express;
        }

        public String getSell() {
            return sell;
        }

        public ShopBean getShop() {
            return shop;
        }

        public String getContent() {
            return content;
        }

        public int getIs_coll() {
            return is_coll;
        }

        /**
         * AttrBean pairs a name with a value, both strings, so the attr list keeps the reply's
         * order and any duplicate names.
         */
        public static class AttrBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ShopBean {
            private String name;
            private String img;
            /**
             * point is a String here, unlike the float and int forms in SearchResultBean and
             * ShopXQBean.
             */
            private String point;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getPoint() {
                return point;
            }
        }
    }
}
