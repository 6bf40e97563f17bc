package com.renvirix.ft.bean;

import java.util.List;

/**
 * Holds one month's bill: a date, then a count, a total and an entry list for payments, and the
 * same three for income. Totals are doubles while each entry's price is a String, so totals and
 * entries cannot be summed together without parsing.
 */
public class MouthBillBean {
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
        private String date;
        private int paycount;
        /**
         * payprice and comeprice are doubles that default to 0.0, and the counts are ints that
         * default to 0, so an unset value reads as zero.
         */
        private double payprice;
        private List<PaylowerBean> paylower;
        private int comecount;
        private double comeprice;
        private List<ComelowerBean> comelower;

        public String getDate() {
            return date;
        }

        public int getPaycount() {
            return paycount;
        }

        public double getPayprice() {
            return payprice;
        }

        public List<PaylowerBean> getPaylower() {
            return paylower;
        }

        public int getComecount() {
            return comecount;
        }

        public double getComeprice() {
            return comeprice;
        }

        public List<ComelowerBean> getComelower() {
            return comelower;
        }

        /**
         * PaylowerBean and ComelowerBean have the same three String fields but are distinct types,
         * so a list of one cannot be passed where the other is expected.
         */
        public static class PaylowerBean {
            private String notes;
            private String date;
            private String price;

            public String getNotes() {
                return notes;
            }

            public String getDate() {
                return date;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class ComelowerBean {
            private String notes;
            private String date;
            private String price;

            public String getNotes() {
                return notes;
            }

            public String getDate() {
                return date;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
