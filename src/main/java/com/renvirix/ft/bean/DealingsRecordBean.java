package com.renvirix.ft.bean;

import java.util.List;

/**
 * Describes a paged reply. The outer data record holds pay and income totals as Strings, the
 * current and last page numbers, and a list of entries. To reach one entry, call getData, then
 * getData on that record, then index into the list.
 */
public class DealingsRecordBean {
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
        private String pay;
        private String income;
        /**
         * current_page and last_page are ints that default to 0, so an unset pair reads as page 0
         * of 0.
         */
        private int current_page;
        private int last_page;
        private List<DataBean> data;

        public String getPay() {
            return pay;
        }

        public String getIncome() {
            return income;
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
            private int aloneid;
            private String date;
            /**
             * An int flag that defaults to 0 when unset. money is a String and must be parsed
             * before it is used in sums.
             */
            private int is_state;
            private String money;
            private String username;
            private String nickname;

            public int getAloneid() {
                return aloneid;
            }

            public String getDate() {
                return date;
            }

            public int getIs_state() {
                return is_state;
            }

            public String getMoney() {
                return money;
            }

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
