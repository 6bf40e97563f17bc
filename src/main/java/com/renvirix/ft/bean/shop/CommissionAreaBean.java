/*
 * Holds a reply with two parts under data. hotshare is a plain list of items, and allshare is a
 * page wrapper holding current_page, last_page and its own item list. Both item types have
 * identical fields, but only HotshareBean implements Serializable, so only hot items can go
 * through Java serialization, such as writing to an ObjectOutputStream.
 */
package com.renvirix.ft.bean.shop;

import java.io.Serializable;
import java.util.List;

/** Reply of commissionArea: hot shares and one page of all shares. */
public class CommissionAreaBean {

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

        private List<HotshareBean> hotshare;
        private AllshareBean allshare;

        public List<HotshareBean> getHotshare() {
            return hotshare;
        }

        public AllshareBean getAllshare() {
            return allshare;
        }

        /**
         * Implementing Serializable requires every field to be serializable. The fields here are
         * ints and Strings, which all are.
         */
        public static class HotshareBean implements Serializable {

            private int aloneid;
            private String name;
            /**
             * price and originalPrice are text, so showing a saving means parsing both, for
             * example "80" and "100" give 20, and a blank value makes the parse fail.
             */
            private String price;
            private String originalPrice;
            private int sell;
            private String img;

            public int getAloneid() {
                return aloneid;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public int getSell() {
                return sell;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * current_page and last_page default to 0 when unset, so an unfilled wrapper reports page
         * 0 of 0.
         */
        public static class AllshareBean {

            private int current_page;
            private int last_page;
            private List<DataBean> data;

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * This DataBean is a separate type from HotshareBean and is not Serializable, so
             * turning one into the other takes a field-by-field copy.
             */
            public static class DataBean {

                private int aloneid;
                private String name;
                private String price;
                private String originalPrice;
                private int sell;
                private String img;

                public int getAloneid() {
                    return aloneid;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getOriginalPrice() {
                    return originalPrice;
                }

                public int getSell() {
                    return sell;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
