/*
 * Reads a reply whose data object wraps a second data list of groups: each group has date,
 * payprice, comeprice, addtime and a lower list of line items with notes, date, is_state and
 * price. Amounts stay strings, so any arithmetic needs them parsed first.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class Qb_zdBean {
    private int code;
    /**
     * DataBeanX exists because the JSON nests data inside data; getData().getData() reaches the
     * group list, and either level can return null.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String date;
            private String payprice;
            private String comeprice;
            /**
             * addtime maps to a Java int while date is a String, so one group carries two forms of
             * time; an int cannot hold a value above 2147483647.
             */
            private int addtime;
            private List<LowerBean> lower;

            public String getDate() {
                return date;
            }

            public String getPayprice() {
                return payprice;
            }

            public String getComeprice() {
                return comeprice;
            }

            public int getAddtime() {
                return addtime;
            }

            public List<LowerBean> getLower() {
                return lower;
            }

            public static class LowerBean {
                private String notes;
                private String date;
                /**
                 * is_state is a plain int with no constants defined here; a missing key reads 0.
                 */
                private int is_state;
                private String price;

                public String getNotes() {
                    return notes;
                }

                public String getDate() {
                    return date;
                }

                public int getIs_state() {
                    return is_state;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
