/*
 * Models the WeChat login reply as a code, a message and a data part. The same data part carries
 * either a token or the WeChat profile fields, so a caller must check the code before choosing
 * which fields to read.
 */
package com.renvirix.ft.bean.user;

/** Reply of WeChatlogin: a token, or (code 2) the WeChat profile of a user still to bind. */
public class WeChatLoginBean {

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
         * Set when login succeeds; in a reply carrying the profile it can be null, while the
         * openid and profile fields are the ones filled.
         */
        private String token;
        private String openid;
        private String headimgurl;
        private String sex;
        private String nickname;

        public String getToken() {
            return token;
        }

        public String getOpenid() {
            return openid;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getSex() {
            return sex;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
