/*
 * Maps colour options keyed by colourid, attr options keyed by attrid, and a data list of
 * combinations, each holding a colourid, an attrid, a price, num and aloneid. Because each
 * combination repeats the same id keys the two option lists use, finding the entry for a chosen
 * colour and attr means matching both ids; two colours and two attrs give at most four distinct
 * pairs.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class ShopingXZBean {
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
        private List<ColourBean> colour;
        private List<AttrBean> attr;
        private List<DataBean> data;

        public List<ColourBean> getColour() {
            return colour;
        }

        public List<AttrBean> getAttr() {
            return attr;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class ColourBean {
            private int colourid;
            private String name;

            public int getColourid() {
                return colourid;
            }

            public String getName() {
                return name;
            }
        }

        public static class AttrBean {
            private int attrid;
            private String name;

            public int getAttrid() {
                return attrid;
            }

            public String getName() {
                return name;
            }
        }

        public static class DataBean {
            private int colourid;
            private int attrid;
            /**
             * price is a string per combination, so different pairs can show different prices
             * without parsing at mapping time.
             */
            private String price;
            /**
             * num is an int; an absent key reads 0, indistinguishable from a stated num of 0.
             */
            private int num;
            private int aloneid;

            public int getColourid() {
                return colourid;
            }

            public int getAttrid() {
                return attrid;
            }

            public String getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }

            public int getAloneid() {
                return aloneid;
            }
        }
    }
}
