/*
 * Holds a loan result: code, msg and a DataBean with two row lists, debj and debx, plus money,
 * year, debx_rate_total and debx_month_money. DebjBean and DebxBean have the same five string
 * fields (interest, issue, month_total, principal, surplus_principal), yet they are separate
 * types, so each list has to be handled through its own class. All fields are read-only and are
 * set only by reflection.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class LoanBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private List<DebjBean> debj;
        private List<DebxBean> debx;
        /**
         * debx_month_money is the only double in the file and every other amount is a string, so
         * combining them needs parsing. An absent key leaves this field at 0.0.
         */
        private double debx_month_money;
        private String debx_rate_total;
        private String money;
        private String year;

        public List<DebjBean> getDebj() { return debj; }
        public List<DebxBean> getDebx() { return debx; }
        public double getDebx_month_money() { return debx_month_money; }
        public String getDebx_rate_total() { return debx_rate_total; }
        public String getMoney() { return money; }
        public String getYear() { return year; }

        /**
         * Rows stay in list order, and nothing here sorts them by issue. Because issue is a
         * string, sorting it as text would put "10" before "2".
         */
        public static class DebjBean {
            private String interest;
            private String issue;
            private String month_total;
            private String principal;
            private String surplus_principal;

            public String getInterest() { return interest; }
            public String getIssue() { return issue; }
            public String getMonth_total() { return month_total; }
            public String getPrincipal() { return principal; }
            public String getSurplus_principal() { return surplus_principal; }
        }

        public static class DebxBean {
            private String interest;
            private String issue;
            private String month_total;
            private String principal;
            private String surplus_principal;

            public String getInterest() { return interest; }
            public String getIssue() { return issue; }
            public String getMonth_total() { return month_total; }
            public String getPrincipal() { return principal; }
            public String getSurplus_principal() { return surplus_principal; }
        }
    }
}
