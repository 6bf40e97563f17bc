package com.renvirix.ft.bean.user;

/** One picked work area: its "district-circle" name and the matching code. */
public class WorkBean {

    /**
     * Both are set only in the constructor, so an instance never changes after creation.
     */
    private String name;
    private String workCode;

    public WorkBean(String name, String workCode) {
        this.name = name;
        this.workCode = workCode;
    }

    public String getName() {
        return name;
    }

    public String getWorkCode() {
        return workCode;
    }
}
