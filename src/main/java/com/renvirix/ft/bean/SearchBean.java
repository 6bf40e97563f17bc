package com.renvirix.ft.bean;

import java.util.List;

/**
 * Maps code, msg and a data object with two lists, hotsearch and usersearch, whose entries each
 * hold one string under the key search. HotsearchBean and UsersearchBean are distinct types
 * despite identical fields.
 */
public class SearchBean {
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
        private List<HotsearchBean> hotsearch;
        /**
         * hotsearch and usersearch are read independently, so one can be null while the other is
         * filled; guard both before iterating.
         */
        private List<UsersearchBean> usersearch;

        public List<HotsearchBean> getHotsearch() {
            return hotsearch;
        }

        public List<UsersearchBean> getUsersearch() {
            return usersearch;
        }

        public static class HotsearchBean {
            private String search;

            public String getSearch() {
                return search;
            }
        }

        public static class UsersearchBean {
            private String search;

            public String getSearch() {
                return search;
            }
        }
    }
}
