/*
 * Holds the reply for adding a company. data carries the new company's id and name as Strings,
 * read through getters only.
 */
package com.renvirix.ft.bean.user;

/** Reply of addcompany: the company just added. */
public class AddCompanyBean {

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
         * company_id is a String, so it can be passed on unchanged but must be parsed before any
         * numeric use.
         */
        private String company_id;
        private String company_name;

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }
    }
}
