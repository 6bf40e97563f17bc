/*
 * Carries a status code, a message and one card record, with codes, names and numbers as Strings
 * and the card type as an int.
 */
package com.renvirix.ft.bean;

public class BandCardBean {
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
        private String bankCode;
        private String bankName;
        private String cardNo;
        private String tranceNum;
        /**
         * Defaults to 0 when unset, so a real 0 cannot be told apart from a missing value.
         */
        private int cardType;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getTranceNum() {
            return tranceNum;
        }

        public int getCardType() {
            return cardType;
        }
    }
}
