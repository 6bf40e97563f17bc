/*
 * Holds a status code and a record with a version string and a download link. It has no message
 * field, unlike most sibling replies.
 */
package com.renvirix.ft.bean;

public class CheckupVersionBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String androidUrl;

        public String getVersion() {
            return version;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }
    }
}
