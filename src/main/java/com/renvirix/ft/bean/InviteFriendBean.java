/*
 * Carries a status code, a message and a record of three share statistics as Strings, plus a list
 * of share offers, each with a price, a title, a description and a share link.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class InviteFriendBean {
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
        private String share_count;
        private String use_count;
        private String profit_count;
        /**
         * Null when unset, so check it before iterating.
         */
        private List<ShareArrBean> share_arr;

        public String getShare_count() {
            return share_count;
        }

        public String getUse_count() {
            return use_count;
        }

        public String getProfit_count() {
            return profit_count;
        }

        public List<ShareArrBean> getShare_arr() {
            return share_arr;
        }

        public static class ShareArrBean {
            private String price;
            private String title;
            private String describe;
            /**
             * Each offer carries its own link, so the list can hold several different links.
             */
            private String share_url;

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getShare_url() {
                return share_url;
            }
        }
    }
}
