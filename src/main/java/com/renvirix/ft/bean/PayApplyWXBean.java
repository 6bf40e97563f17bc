/*
 * Holds a reply made of a numeric code, a msg and a data block; the data block carries bizOrderNo
 * and a weChat group of signing fields (appid, mch_id, prepay_id, package, nonce_str, timeStamp,
 * sign). Every class here has getters only and no constructor, so fields are set only by
 * reflection during Gson mapping. A key missing from the reply leaves its field null, or 0 for
 * code.
 */
package com.renvirix.ft.bean;

import com.google.gson.annotations.SerializedName;

public class PayApplyWXBean {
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
        private String bizOrderNo;
        private WeChatBean weChat;

        public String getBizOrderNo() {
            return bizOrderNo;
        }

        public WeChatBean getWeChat() {
            return weChat;
        }

        public static class WeChatBean {
            private String appid;
            private String mch_id;
            private String prepay_id;
            /**
             * package is a Java keyword and cannot be a field name, so Gson's SerializedName binds
             * the JSON key package to packageX; changing the annotation value would leave packageX
             * null.
             */
            @SerializedName("package")
            private String packageX;
            private String nonce_str;
            private String timeStamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getMch_id() {
                return mch_id;
            }

            public String getPrepay_id() {
                return prepay_id;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNonce_str() {
                return nonce_str;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
