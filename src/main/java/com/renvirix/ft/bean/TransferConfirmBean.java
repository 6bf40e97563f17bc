/*
 * Holds a status code, a message and a data record of aloneid, money, nickname and notes; no field
 * has a setter, and each defaults to 0 or null.
 */
package com.renvirix.ft.bean;

import java.io.Serializable;

public class TransferConfirmBean {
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

    /**
     * Only this nested record implements Serializable, so it can pass through Java serialization
     * on its own, while serializing the enclosing bean fails; every field here is an int or a
     * String, and both serialize.
     */
    public static class DataBean implements Serializable {
        private int aloneid;
        private String money;
        private String nickname;
        private String notes;

        public int getAloneid() {
            return aloneid;
        }

        public String getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNotes() {
            return notes;
        }
    }
}
