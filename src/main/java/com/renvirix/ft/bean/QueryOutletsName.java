/*
 * Maps code, msg and a data list of outlets_id and outlets_name pairs; an empty JSON array gives
 * an empty List but a missing data key gives null, so loops over getData() need a null check.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class QueryOutletsName {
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
        private int outlets_id;
        private String outlets_name;

        public int getOutlets_id() {
            return outlets_id;
        }

        public String getOutlets_name() {
            return outlets_name;
        }
    }
}
