/*
 * Models the withdrawal-data reply as a code, a message and a data part. The data part keeps every
 * amount as a string and nests one bank object, so callers reach the card through
 * getData().getBank() and must parse an amount before doing any sum with it.
 */
package com.renvirix.ft.bean.user;

/** Reply of MyExtractData: the withdrawable balance, fee rates and the default bank card. */
public class MyExtractDataBean {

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

        private String money;
        private String paymoney;
        private String member;
        private String sameday;
        /**
         * Nested card object with its own id; if nothing sets it, it stays null, so a caller
         * should check it before reading the card's fields.
         */
        private BankBean bank;

        public String getMoney() {
            return money;
        }

        public String getPaymoney() {
            return paymoney;
        }

        public String getMember() {
            return member;
        }

        public String getSameday() {
            return sameday;
        }

        public BankBean getBank() {
            return bank;
        }

        public static class BankBean {

            private int aloneid;
            private String bankName;
            private String behind;

            public int getAloneid() {
                return aloneid;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBehind() {
                return behind;
            }
        }
    }
}
