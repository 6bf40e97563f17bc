package com.renvirix.ft.bean;

/** One agent avatar of a new-house listing. */
public class NewHouseJJRBean {
    /**
     * No setter or constructor; url is set only by reflection.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
