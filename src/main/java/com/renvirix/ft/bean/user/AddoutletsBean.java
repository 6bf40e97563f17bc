/*
 * Holds the reply for adding an outlet. data carries the new outlet's id and name as Strings, read
 * through getters only.
 */
package com.renvirix.ft.bean.user;

/** Reply of addoutlets: the outlet just added. */
public class AddoutletsBean {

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
         * outlets_id is a String, so it can be passed on unchanged but must be parsed before any
         * numeric use.
         */
        private String outlets_id;
        private String outlets_name;

        public String getOutlets_id() {
            return outlets_id;
        }

        public String getOutlets_name() {
            return outlets_name;
        }
    }
}
