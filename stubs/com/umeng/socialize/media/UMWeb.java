// Part of a plain stand-in for the Umeng sign-in and sharing service (no registry serves its SDK):
// a web page to share. Own code.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title, description;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() { return url; }

    public void setTitle(String title) { this.title = title; }

    public String getTitle() { return title; }

    public void setDescription(String description) { this.description = description; }

    public String getDescription() { return description; }

    /** A text share carries no picture. */
    public void setThumb(UMImage thumb) { }
}
