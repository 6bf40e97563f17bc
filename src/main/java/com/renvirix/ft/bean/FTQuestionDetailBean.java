/*
 * Exposes public fields for one question, plus a paged list of reply records under a second data
 * field.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class FTQuestionDetailBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * aloneid is a String here, so compare it with equals rather than ==.
         */
        public String aloneid;
        public String content;
        public String addtime;
        public String nickname;
        public int current_page;
        public int last_page;
        public List<DataModel> data;

        public static class DataModel {
            public String nickname;
            public String addtime;
            public String content;
            public String headimgurl;
        }
    }
}
