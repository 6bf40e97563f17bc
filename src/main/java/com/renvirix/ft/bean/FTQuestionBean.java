/*
 * Exposes every field publicly with no getters. Three levels are each named data: the reply, the
 * page record, and each question's single answer record.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class FTQuestionBean {
    public int code;
    public String msg;
    public DataBeanX data;

    public static class DataBeanX {
        public int current_page;
        public int last_page;
        public List<DataBean> data;

        public static class DataBean {
            public int aloneid;
            public String content;
            public String nickname;
            public String headimgurl;
            public AnswerBean data;

            public static class AnswerBean {
                public String content;
            }
        }
    }
}
