/*
 * Models the company-name search reply as a code, a message and a list of matches, each a numeric
 * id with its name.
 */
package com.renvirix.ft.bean.user;

import java.util.List;

/** Reply of queryCompanyName: the companies whose name matches. */
public class QueryCompanyNameBean {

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

    /**
     * One match; the id is an int, so an absent id reads 0 rather than null.
     */
    public static class DataBean {

        private int company_id;
        private String company_name;

        public int getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }
    }
}
