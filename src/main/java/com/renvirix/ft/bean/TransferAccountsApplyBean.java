/*
 * Carries a status code and message plus a nested others_id string; nothing in the class assigns
 * the fields, so they stay null or 0 unless set reflectively.
 */
package com.renvirix.ft.bean;

public class TransferAccountsApplyBean {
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
        private String others_id;

        public String getOthers_id() {
            return others_id;
        }
    }
}
