/*
 * Models the second-hand home favourites reply as a code plus a wrapper whose inner list holds the
 * listings, with no message field. Each listing carries its reply fields as strings, one string
 * list, and the isremove flag, which has the only setter and belongs to the caller.
 */
package com.renvirix.ft.bean.user;

import java.util.List;

/** Reply of CollectionGetDataList for second-hand homes (type 3): the favourite listings. */
public class Sc_twoRoomBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String title;
            private String imgs;
            private String estate_name;
            private String chaoxiang;
            /**
             * Floor and total floor are separate strings, so a label such as 5/18 must be joined
             * from both, and any comparison needs parsing.
             */
            private String floor;
            private String total_floor;
            private String mianji;
            /**
             * Both prices are strings; no average is computed here, so avg_price is shown as given
             * and not checked against total price and area.
             */
            private String total_price;
            private String avg_price;
            /**
             * A list of strings from the reply; it can be null when absent, so guard before
             * iterating.
             */
            private List<String> tese;
            /**
             * Starts false and changes only through setIsremove, so a reload creates new objects
             * with every flag false again.
             */
            private boolean isremove;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgs() {
                return imgs;
            }

            public String getEstate_name() {
                return estate_name;
            }

            public String getChaoxiang() {
                return chaoxiang;
            }

            public String getFloor() {
                return floor;
            }

            public String getTotal_floor() {
                return total_floor;
            }

            public String getMianji() {
                return mianji;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getAvg_price() {
                return avg_price;
            }

            public List<String> getTese() {
                return tese;
            }

            public boolean isIsremove() {
                return isremove;
            }

            public void setIsremove(boolean isremove) {
                this.isremove = isremove;
            }
        }
    }
}
