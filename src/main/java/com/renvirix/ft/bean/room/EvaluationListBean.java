package com.renvirix.ft.bean.room;

public class EvaluationListBean {
    public static class DataBeanX {
        public static class DataBean {
            private String chaoxiang;
            private String estate_name;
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
