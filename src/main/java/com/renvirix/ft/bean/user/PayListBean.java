/*
 * Models the pay-method list reply as a code, a message and a list of methods, each with an id, a
 * name, an image and a card id.
 */
package com.renvirix.ft.bean.user;

import java.util.List;

/** Reply of Pay_List: the ways to pay, with the card of each card way. */
public class PayListBean {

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

        /**
         * Public and mutable, unlike the other fields, so it holds on-screen selection state; it
         * starts false and changes only when a caller sets it.
         */
        public boolean isCheck;
        private int aloneid;
        private String payname;
        private String img;
        private int bankid;

        public int getAloneid() {
            return aloneid;
        }

        public String getPayname() {
            return payname;
        }

        public String getImg() {
            return img;
        }

        public int getBankid() {
            return bankid;
        }
    }
}
