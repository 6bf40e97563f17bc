/*
 * Carries a status code, a message and a list of records, each an int id and a String name. The
 * list is null when unset.
 */
package com.renvirix.ft.bean;

import java.util.List;

/** Reply of queryNoticeCate: the notice categories, each with its id and name. */
public class NoticeCateBean {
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
         * Defaults to 0 when unset.
         */
        private int notice_cateid;
        private String name;

        public int getNotice_cateid() {
            return notice_cateid;
        }

        public String getName() {
            return name;
        }
    }
}
