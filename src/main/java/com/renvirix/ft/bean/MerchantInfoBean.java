package com.renvirix.ft.bean;

/**
 * Carries a status code, a message and a shop record with a name, a number, a code string and a
 * link, all Strings that stay null when unset.
 */
public class MerchantInfoBean {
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
        /**
         * No setters exist, so callers can only read these four values.
         */
        private String shhopname;
        private String shhopnum;
        private String juhecode;
        private String juhelink;

        public String getShhopname() {
            return shhopname;
        }

        public String getShhopnum() {
            return shhopnum;
        }

        public String getJuhecode() {
            return juhecode;
        }

        public String getJuhelink() {
            return juhelink;
        }
    }
}
