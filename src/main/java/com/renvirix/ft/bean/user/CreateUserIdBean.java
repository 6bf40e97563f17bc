/*
 * Holds the reply of the user-id creation call as a code, a message and a nested data part whose
 * two string fields carry the account id and its token; every member is read-only through getters,
 * so callers reach the token through getData().getToken().
 */
package com.renvirix.ft.bean.user;

/** Reply of createUserId: the IM account and its token. */
public class CreateUserIdBean {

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

        private String accid;
        private String token;

        public String getAccid() {
            return accid;
        }

        public String getToken() {
            return token;
        }
    }
}
