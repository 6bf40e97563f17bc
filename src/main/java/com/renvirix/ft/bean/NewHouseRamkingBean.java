package com.renvirix.ft.bean;

/** One picture of the new-house ranking. */
public class NewHouseRamkingBean {
    private String url;

    /**
     * url is fixed at construction; there is no setter.
     */
    public NewHouseRamkingBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
