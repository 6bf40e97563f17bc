package com.renvirix.ft.bean;

import java.util.List;

/**
 * Models a paged income reply. An outer data record holds today's amount, the page numbers and a
 * list of entries, each with a link, a date, an amount and a name as Strings.
 */
public class IncomeDetailBean {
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
        private String todaymoney;
        /**
         * Both page numbers default to 0 when unset.
         */
        private int current_page;
        private int last_page;
        private List<DataBean> data;

        public String getTodaymoney() {
            return todaymoney;
        }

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
            private String url;
            private String date;
            /**
             * Kept as a String, so summing entries needs parsing, and a null or non-numeric value
             * makes Double.parseDouble throw.
             */
            private String amount;
            private String name;

            public String getUrl() {
                return url;
            }

            public String getDate() {
                return date;
            }

            public String getAmount() {
                return amount;
            }

            public String getName() {
                return name;
            }
        }
    }
}
