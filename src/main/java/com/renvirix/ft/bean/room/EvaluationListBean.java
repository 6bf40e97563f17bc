/*
 * Wraps a paged list of evaluations: code and msg plus DataBeanX with current_page and the rows of
 * that page. Unlike EstateListBean and HouseAgentBean, it has no last_page, so this class gives no
 * total page count.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class EvaluationListBean {
    private int code;
    private DataBeanX data;
    private String msg;

    public int getCode() { return code; }
    public DataBeanX getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBeanX {
        private int current_page;
        private List<DataBean> data;

        public int getCurrent_page() { return current_page; }
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String chaoxiang;
            private String estate_name;
            /**
             * Every row field, growth_ratio included, is a String here, while EvaluationDetailBean
             * holds growth_ratio as a double.
             */
            private String growth_ratio;
            private String mianji;
            private String price;
            private String room;
            private String ting;
            private String wei;
            private String zhuangxiu;

            public String getChaoxiang() { return chaoxiang; }
            public String getEstate_name() { return estate_name; }
            public String getGrowth_ratio() { return growth_ratio; }
            public String getMianji() { return mianji; }
            public String getPrice() { return price; }
            public String getRoom() { return room; }
            public String getTing() { return ting; }
            public String getWei() { return wei; }
            public String getZhuangxiu() { return zhuangxiu; }
        }
    }
}
