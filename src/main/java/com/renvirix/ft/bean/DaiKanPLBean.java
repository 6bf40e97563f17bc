package com.renvirix.ft.bean;

/** One avatar of a viewing comment. */
public class DaiKanPLBean {
    private String url;

    /**
     * The url is fixed at construction; there is no setter.
     */
    public DaiKanPLBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
