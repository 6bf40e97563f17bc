package com.renvirix.ft.bean;

import java.util.List;

/**
 * Carries a status code, a message and a list of member levels, each with an int id, a name and a
 * list of benefit strings.
 */
public class MemberBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int aloneid;
        private String name;
        /**
         * A nested list that is null when unset, separate from the outer list.
         */
        private List<String> equity;

        public int getAloneid() {
            return aloneid;
        }

        public String getName() {
            return name;
        }

        public List<String> getEquity() {
            return equity;
        }
    }
}
