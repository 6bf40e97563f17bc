/*
 * Maps code, msg and a list of banner entries, each with an int type, an int target_id, an img and
 * a link string. type and target_id read 0 when absent, so a 0 cannot be told apart from a missing
 * key.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class Shop_BannerBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private int target_id;
        private String img;
        private String link;

        public int getType() {
            return type;
        }

        public int getTarget_id() {
            return target_id;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }
    }
}
