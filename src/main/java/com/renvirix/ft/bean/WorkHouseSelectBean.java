/*
 * Holds two option lists, price and mianji; each entry has an Id and a name plus a public isCheck
 * flag that starts false and that callers can set directly.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class WorkHouseSelectBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<PriceBean> price;
        public List<MianjiBean> mianji;

        public static class PriceBean {
            public String Id;
            public String name;
            public boolean isCheck;
        }

        public static class MianjiBean {
            public String Id;
            public String name;
            public boolean isCheck;
        }
    }
}
