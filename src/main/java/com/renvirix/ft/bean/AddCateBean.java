package com.renvirix.ft.bean;

/** Common reply of the calls that only report success: code 1 is success, msg is shown. */
public class AddCateBean {
    private int code;
    private String msg;

    /**
     * Only 1 means success; any other value does not.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
