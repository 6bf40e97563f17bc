/*
 * Holds a status code and a record with an avatar link and a nickname. It has no message field, so
 * on failure a caller has only the code to read.
 */
package com.renvirix.ft.bean;

public class GetUserByAccountInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headimgurl;
        private String nickname;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
