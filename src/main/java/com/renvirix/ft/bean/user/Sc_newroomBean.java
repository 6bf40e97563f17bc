package com.renvirix.ft.bean.user;

/** Reply of CollectionGetDataList for new homes (type 2); only an empty result is shown. */
public class Sc_newroomBean {

    private int code;
    /**
     * A String, so a reply carrying an object or list here does not fit this field.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
