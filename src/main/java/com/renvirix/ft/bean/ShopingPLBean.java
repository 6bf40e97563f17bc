/*
 * Maps code, msg and a data object holding two ints, count and havecount, and a whole list of
 * entries with user_head, name, addtime, content and an img list of strings. The counts are mapped
 * apart from the list, so count need not equal getWhole().size(), for instance 37 against a list
 * of 10.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class ShopingPLBean {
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
        private int count;
        private int havecount;
        private List<WholeBean> whole;

        public int getCount() {
            return count;
        }

        public int getHavecount() {
            return havecount;
        }

        public List<WholeBean> getWhole() {
            return whole;
        }

        public static class WholeBean {
            private String user_head;
            private String name;
            /**
             * addtime is a String here, unlike the int addtime of Qb_zdBean, so it needs parsing
             * before any time arithmetic.
             */
            private String addtime;
            private String content;
            /**
             * img is a list of strings per entry; an entry without images gives an empty list or
             * null depending on whether the key is present.
             */
            private List<String> img;

            public String getUser_head() {
                return user_head;
            }

            public String getName() {
                return name;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImg() {
                return img;
            }
        }
    }
}
