/*
 * Pairs a title string and a content string, fixed at construction and read only through getters.
 */
package com.renvirix.ft.bean;

public class ZZ_sfBean {
    private String title;
    private String content;

    public ZZ_sfBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
