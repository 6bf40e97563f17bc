/*
 * Maps a paged list reply: data wraps current_page, last_page and a data list of entries with
 * date, bankName, behind and price, all strings. With current_page 3 and last_page 3 no further
 * page exists; both read 0 if their keys are absent.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class SettlementDetailBean {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int current_page;
        private int last_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String date;
            private String bankName;
            private String behind;
            /**
             * price stays a string; parse it before comparing, since string order puts "10.00"
             * before "9.00".
             */
            private String price;

            public String getDate() {
                return date;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBehind() {
                return behind;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
