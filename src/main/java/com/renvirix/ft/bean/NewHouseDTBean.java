package com.renvirix.ft.bean;

/** One news line of a new-house listing. */
public class NewHouseDTBean {
    /**
     * No setter or constructor, so conent is set only by reflection; keep its spelling.
     */
    private String conent;

    public String getConent() {
        return conent;
    }
}
