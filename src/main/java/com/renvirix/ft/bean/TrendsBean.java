/*
 * Models a paged list: a page wrapper holds current and last page numbers, a list of type entries
 * with counts, and a list of items with a title, time, content and image list. Only the two public
 * fields, isCheck and flag, can be changed by callers; every other field is read through a getter.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class TrendsBean {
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
         * The page numbers are stored as received; nothing here compares them or checks that
         * current_page stays within last_page.
         */
        private int current_page;
        private int last_page;
        private List<TypeBean> type;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class TypeBean {
            private int type_id;
            private String name;
            private int count;
            /**
             * Public with no accessor, so callers read and write it directly; it starts false.
             */
            public boolean isCheck;

            public int getType_id() {
                return type_id;
            }

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }
        }

        public static class DataBean {
            private String title;
            private String create_time;
            private String content;
            /**
             * imgs may be null rather than empty when no list was set, so check it before
             * iterating.
             */
            private List<String> imgs;
            /**
             * Public mutable flag that starts true for any instance built through its constructor,
             * unlike isCheck, which starts false.
             */
            public boolean flag = true;

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImgs() {
                return imgs;
            }
        }
    }
}
