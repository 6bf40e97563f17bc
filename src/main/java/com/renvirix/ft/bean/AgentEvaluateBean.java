/*
 * Holds one page of evaluations: the reply's code and msg, then a DataBeanX with avg_fraction, a
 * total, the page numbers and the page's entries. Each entry gives a head image, mobile, content,
 * creation time and a float score. Only getters exist, so the values are filled by reflection.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class AgentEvaluateBean {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * It is a String while each entry's score is a float, and no average is computed from the
         * entries here.
         */
        private String avg_fraction;
        /**
         * total is its own field, so it need not equal the size of data.
         */
        private int total;
        private int current_page;
        private int last_page;
        private List<DataBean> data;

        public String getAvg_fraction() {
            return avg_fraction;
        }

        public int getTotal() {
            return total;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String headimgurl;
            private String mobile;
            private String content;
            private String create_time;
            private float score;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getMobile() {
                return mobile;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public float getScore() {
                return score;
            }
        }
    }
}
