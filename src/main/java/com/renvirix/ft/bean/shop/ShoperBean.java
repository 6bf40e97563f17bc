/*
 * Holds a reply for one shop: code and msg, then data with name, images, contact, city and account
 * strings. Everything is read through getters only, and point, the one numeric field, is an int
 * that reads 0 when unset.
 */
package com.renvirix.ft.bean.shop;

/** Reply of ShopInfo: one shop's card. */
public class ShoperBean {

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

        private String name;
        private String img;
        private String myqrcode;
        private int point;
        private String phone;
        private String cityname;
        /**
         * addtime is kept as a String, so sorting or formatting by it means parsing it first.
         */
        private String addtime;
        private String ft_account;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getMyqrcode() {
            return myqrcode;
        }

        public int getPoint() {
            return point;
        }

        public String getPhone() {
            return phone;
        }

        public String getCityname() {
            return cityname;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getFt_account() {
            return ft_account;
        }
    }
}
