package com.renvirix.ft.bean;

import java.util.List;

/**
 * Models a paged message reply. An outer data record holds the current and last page numbers and a
 * list of messages, each with a title, a creation time and a description as Strings.
 */
public class MessageListBean {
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
        /**
         * Both page numbers default to 0 when unset.
         */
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
            private String title;
            /**
             * create_time is a String, so ordering or formatting by time needs parsing first.
             */
            private String create_time;
            private String notice_desc;

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getNotice_desc() {
                return notice_desc;
            }
        }
    }
}
