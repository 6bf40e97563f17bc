package com.renvirix.ft.bean;

/** One house picture of an agent's shop. */
public class AgentHouseBean {
    private String url;

    /**
     * url is set only here and never changes afterwards.
     */
    public AgentHouseBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
