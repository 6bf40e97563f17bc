/*
 * Carries a status code, a message and a list of card records. The list itself is null when unset,
 * so check it before iterating or calling size.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class BankCardList {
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
        /**
         * aloneid and cardType are ints that default to 0 when unset. The other fields are Strings
         * that stay null.
         */
        private int aloneid;
        private String img;
        private String bankName;
        private String cardNo;
        private int cardType;
        private String behind;

        public int getAloneid() {
            return aloneid;
        }

        public String getImg() {
            return img;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getCardType() {
            return cardType;
        }

        public String getBehind() {
            return behind;
        }
    }
}
