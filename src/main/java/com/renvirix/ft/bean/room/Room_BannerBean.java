/*
 * Holds a list of entries, each with an image string, a link string, an int target_id and an int
 * type, inside a code, data and msg envelope.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class Room_BannerBean {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private String img;
        private String link;
        private int target_id;
        private int type;

        public String getImg() { return img; }
        public String getLink() { return link; }
        public int getTarget_id() { return target_id; }
        public int getType() { return type; }
    }
}
