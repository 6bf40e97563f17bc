/*
 * Holds a status code, a message and one detail record: profile fields, an amount, a state flag,
 * notes, a payment time and an order number, each exposed only through a getter.
 */
package com.renvirix.ft.bean;

public class TransferDetailsBean {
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
        private String headimgurl;
        private String nickname;
        private String mobile;
        /**
         * is_state is an int, so an absent value reads as 0 and cannot be told apart from a 0 that
         * was actually sent.
         */
        private int is_state;
        /**
         * money and paytime are Strings kept as received, so any arithmetic or date handling needs
         * parsing by the caller, and that parse fails on null or badly formed text.
         */
        private String money;
        private String accessmode;
        private String notes;
        private String ft_account;
        private String paytime;
        private String bizOrderNo;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIs_state() {
            return is_state;
        }

        public String getMoney() {
            return money;
        }

        public String getAccessmode() {
            return accessmode;
        }

        public String getNotes() {
            return notes;
        }

        public String getFt_account() {
            return ft_account;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getBizOrderNo() {
            return bizOrderNo;
        }
    }
}
