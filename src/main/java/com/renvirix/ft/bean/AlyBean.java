/*
 * Holds a reply made of a status code, a message and a nested credentials record. A caller reaches
 * a value by calling getData, then getCredentials, then the getter for the field it needs. Each
 * level is null if it was never set, so each step must be checked before the next one.
 */
package com.renvirix.ft.bean;

/** Upload credentials for the picture store; code 555 means the user is not logged in. */
public class AlyBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CredentialsBean credentials;

        public CredentialsBean getCredentials() {
            return credentials;
        }

        public static class CredentialsBean {
            private String accessKeyId;
            private String accessKeySecret;
            private String securityToken;
            private String bucket;
            private String uploadUrl;
            /**
             * Every credential field is a String with no setter, so callers can only read it, and
             * it is null when unset.
             */
            private String endPointUrl;

            public String getAccessKeyId() {
                return accessKeyId;
            }

            public String getAccessKeySecret() {
                return accessKeySecret;
            }

            public String getSecurityToken() {
                return securityToken;
            }

            public String getBucket() {
                return bucket;
            }

            public String getUploadUrl() {
                return uploadUrl;
            }

            public String getEndPointUrl() {
                return endPointUrl;
            }
        }
    }
}
