/*
 * Holds a status code, a message and a data record of three int counts, fans, follow and help;
 * each defaults to 0 when unset, so a missing count looks the same as a zero count.
 */
package com.renvirix.ft.bean;

public class UserXXBean {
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
        private int fans;
        private int follow;
        private int help;

        public int getFans() {
            return fans;
        }

        public int getFollow() {
            return follow;
        }

        public int getHelp() {
            return help;
        }
    }
}
