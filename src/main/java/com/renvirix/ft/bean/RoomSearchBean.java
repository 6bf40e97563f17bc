/*
 * Reads code, msg and a data object holding two lists, hot_search and old_search, whose elements
 * each carry one search_name string. The two element classes have the same shape but are separate
 * types, so a list of one cannot be passed where the other is expected.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class RoomSearchBean {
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
        private List<HotSearchBean> hot_search;
        /**
         * Either list is null when its key is missing, so check before calling size or looping.
         */
        private List<OldSearchBean> old_search;

        public List<HotSearchBean> getHot_search() {
            return hot_search;
        }

        public List<OldSearchBean> getOld_search() {
            return old_search;
        }

        public static class HotSearchBean {
            private String search_name;

            public String getSearch_name() {
                return search_name;
            }
        }

        public static class OldSearchBean {
            private String search_name;

            public String getSearch_name() {
                return search_name;
            }
        }
    }
}
