/*
 * Holds a status code, a message, a top-level time string and a data record of three amounts:
 * money, point and roadmoney.
 */
package com.renvirix.ft.bean;

public class UserQBBean {
    private int code;
    private String msg;
    /**
     * time sits beside code and msg on the outer bean, not inside data.
     */
    private String time;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All three amounts are Strings, so callers parse them before any arithmetic, and a null
         * or non-numeric value fails at that parse.
         */
        private String money;
        private String point;
        private String roadmoney;

        public String getMoney() {
            return money;
        }

        public String getPoint() {
            return point;
        }

        public String getRoadmoney() {
            return roadmoney;
        }
    }
}
