/*
 * Describes a two-level team listing: a data record carries three counts and two member lists,
 * pushone and pushtwo, whose entries share the same seven string fields. The counts and lists are
 * separate fields with no code linking them, so a count need not match the size of its list. Every
 * field is private and has only a getter, so values come only from reflective filling and
 * otherwise default to 0 or null.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class UserTeamBean {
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
        /**
         * count, pushone_count and pushtwo_count are independent ints; nothing here checks that
         * count equals pushone_count plus pushtwo_count, and an absent count reads as 0.
         */
        private int count;
        private int pushone_count;
        private int pushtwo_count;
        /**
         * Either list may be null rather than empty, so check it before iterating.
         */
        private List<PushoneBean> pushone;
        private List<PushtwoBean> pushtwo;

        public int getCount() {
            return count;
        }

        public int getPushone_count() {
            return pushone_count;
        }

        public int getPushtwo_count() {
            return pushtwo_count;
        }

        public List<PushoneBean> getPushone() {
            return pushone;
        }

        public List<PushtwoBean> getPushtwo() {
            return pushtwo;
        }

        /**
         * Has the same fields and getters as PushtwoBean but is a distinct type, so a method
         * written for one does not accept the other.
         */
        public static class PushoneBean {
            private String ft_account;
            private String headimgurl;
            private String nickname;
            /**
             * reg_time is a String kept as received, so any date handling needs parsing by the
             * caller.
             */
            private String reg_time;
            private String name_one;
            private String name_two;
            private String name_three;

            public String getFt_account() {
                return ft_account;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReg_time() {
                return reg_time;
            }

            public String getName_one() {
                return name_one;
            }

            public String getName_two() {
                return name_two;
            }

            public String getName_three() {
                return name_three;
            }
        }

        public static class PushtwoBean {
            private String ft_account;
            private String headimgurl;
            private String nickname;
            private String reg_time;
            private String name_one;
            private String name_two;
            private String name_three;

            public String getFt_account() {
                return ft_account;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReg_time() {
                return reg_time;
            }

            public String getName_one() {
                return name_one;
            }

            public String getName_two() {
                return name_two;
            }

            public String getName_three() {
                return name_three;
            }
        }
    }
}
