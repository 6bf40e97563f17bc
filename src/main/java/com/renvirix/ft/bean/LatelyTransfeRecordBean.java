/*
 * Carries a status code, a message and a list of account records, each with an account number, a
 * nickname and an avatar link as Strings.
 */
package com.renvirix.ft.bean;

import java.util.List;

/** Reply of latelyTransfeRecord: the accounts the user transferred to lately. */
public class LatelyTransfeRecordBean {
    private int code;
    private String msg;
    /**
     * A null list means the field was never set, so check it before use.
     */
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
        private String ft_account;
        private String nickname;
        private String headimgurl;

        public String getFt_account() {
            return ft_account;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
