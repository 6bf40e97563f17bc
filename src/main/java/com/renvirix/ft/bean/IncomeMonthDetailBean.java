package com.renvirix.ft.bean;

import java.util.List;

/**
 * Holds money and count totals as Strings, plus a list of per-month rows, each with its own date,
 * money and count.
 */
public class IncomeMonthDetailBean {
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
        private String countmoney;
        private String countnum;
        /**
         * Null when unset, so a caller must check it before looping. An empty list and a missing
         * one are different cases.
         */
        private List<MonthallBean> monthall;

        public String getCountmoney() {
            return countmoney;
        }

        public String getCountnum() {
            return countnum;
        }

        public List<MonthallBean> getMonthall() {
            return monthall;
        }

        public static class MonthallBean {
            private String date;
            private String money;
            /**
             * num is a String, like the totals.
             */
            private String num;

            public String getDate() {
                return date;
            }

            public String getMoney() {
                return money;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
