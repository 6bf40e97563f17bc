package com.renvirix.ft.bean;

/** One comment avatar of a listing. */
public class NewHousePLBean {
    private String url;

    /**
     * url is fixed at construction; there is no setter.
     */
    public NewHousePLBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
