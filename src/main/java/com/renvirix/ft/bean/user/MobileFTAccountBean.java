package com.renvirix.ft.bean.user;

/** Reply of MobileFTAccount: the chat account of the user with a given mobile number. */
public class MobileFTAccountBean {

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
         * The underscore stays because the name must match the reply key ft_account.
         */
        private String ft_account;

        public String getFt_account() {
            return ft_account;
        }
    }
}
