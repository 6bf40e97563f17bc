/*
 * Models the rental favourites reply as a code plus a wrapper whose inner list holds the listings.
 * Unlike most replies here it carries no message field. Each listing pairs reply fields with the
 * isremove flag, the only field that has a setter, which the caller owns and changes while the
 * list is in use.
 */
package com.renvirix.ft.bean.user;

import java.util.List;

/** Reply of CollectionGetDataList for rentals (type 4): the favourite rental listings. */
public class Sc_ZuRoomBean {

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
            /**
             * A single string, not a list, so a caller wanting several images must split it
             * itself.
             */
            private String imgs;
            private String area_name;
            private String business_name;
            /**
             * Room, ting and wei counts are kept as strings, so they can be joined into a label
             * directly but must be parsed before any comparison.
             */
            private String room;
            private String ting;
            private String wei;
            private String mianji;
            private String price;
            /**
             * A list of strings from the reply; it can be null when the reply omits it, so guard
             * before counting or joining.
             */
            private List<String> house_liangdian;
            /**
             * Starts false and is changed only by setIsremove, so the flag lasts as long as this
             * object is kept and is lost when the list is loaded again.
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

            public String getArea_name() {
                return area_name;
            }

            public String getBusiness_name() {
                return business_name;
            }

            public String getRoom() {
                return room;
            }

            public String getTing() {
                return ting;
            }

            public String getWei() {
                return wei;
            }

            public String getMianji() {
                return mianji;
            }

            public String getPrice() {
                return price;
            }

            public List<String> getHouse_liangdian() {
                return house_liangdian;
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
