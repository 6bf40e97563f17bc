package com.renvirix.ft.bean;

import java.util.List;

/**
 * Models a paged comment reply. The outer data record holds the current and last page numbers and
 * a list of comments, each with an author, text, time, reply and like counts, and a list of short
 * replies. Unlike most records here, the counts and the reply records have setters, so a caller
 * can update a comment in place after loading.
 */
public class NewHouseCommentBean {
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
        private int current_page;
        private int last_page;
        private List<DataBean> data;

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
            private int id;
            private String headimgurl;
            private String nickname;
            private String content;
            private String create_time;
            /**
             * reply_count is a separate int from reply_list, so changing one does not change the
             * other. Keep them in step when updating either.
             */
            private int reply_count;
            /**
             * is_good is an int, not a boolean, and defaults to 0 when unset. good_num is updated
             * apart from it, so both must be set together when the state changes.
             */
            private int is_good;
            private int good_num;
            /**
             * Null when unset, so check it before reading its size or items.
             */
            private List<ReplyListBean> reply_list;

            public int getId() {
                return id;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getReply_count() {
                return reply_count;
            }

            public void setReply_count(int reply_count) {
                this.reply_count = reply_count;
            }

            public int getIs_good() {
                return is_good;
            }

            public void setIs_good(int is_good) {
                this.is_good = is_good;
            }

            public int getGood_num() {
                return good_num;
            }

            public void setGood_num(int good_num) {
                this.good_num = good_num;
            }

            public List<ReplyListBean> getReply_list() {
                return reply_list;
            }

            /**
             * Each reply holds only a nickname and content, and both can be set.
             */
            public static class ReplyListBean {
                private String nickname;
                private String content;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
