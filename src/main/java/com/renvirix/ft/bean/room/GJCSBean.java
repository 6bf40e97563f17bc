/*
 * Wraps a reply that lists chaoxiang options: code and msg plus a DataBean whose only list pairs
 * an int id with a name for each option.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class GJCSBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private List<ChaoxiangBean> chaoxiang;

        public List<ChaoxiangBean> getChaoxiang() { return chaoxiang; }

        public static class ChaoxiangBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }
    }
}
