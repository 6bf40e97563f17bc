/*
 * Holds one reply about a single agent: a status code and message around a DataBean. The DataBean
 * carries the profile, three counts, and lists of rentals, second-hand houses and evaluations.
 * Every class has only private fields and getters, with no setters or argument constructors, so
 * values can only be written by reflection, as a JSON reader does. A field missing from the reply
 * keeps its Java default: 0 for ints and floats, null for Strings and lists.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class AgentDetailBean {
    private int code;
    private String msg;
    /**
     * Null when the reply carries no data object, so callers check it before reading the profile.
     */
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
        private String mobile;
        private String ft_account;
        private String headimgurl;
        private String username;
        /**
         * The three counts are separate fields, so none has to equal the size of the list with the
         * matching name.
         */
        private int agent_evaluate_count;
        private int second_house_count;
        private int rental_list_count;
        private String agency_name;
        /**
         * server_month and server_years are two independent ints, and the bean derives neither
         * from the other.
         */
        private int server_month;
        /**
         * It is a String, unlike the float scores in AgentEvaluateBean, so any numeric use must
         * parse it first.
         */
        private String fraction;
        private int server_years;
        /**
         * It is an int rather than a boolean, so the caller decides which values mean following.
         */
        private int is_follow;
        /**
         * Any of these three lists may be null when its key is missing, so check each one before
         * iterating or sizing it.
         */
        private List<RentalListBean> rental_list;
        private List<SecondHouseListBean> second_house_list;
        private List<AgentEvaluateBean> agent_evaluate;

        public String getMobile() {
            return mobile;
        }

        public String getFt_account() {
            return ft_account;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getUsername() {
            return username;
        }

        public int getAgent_evaluate_count() {
            return agent_evaluate_count;
        }

        public int getSecond_house_count() {
            return second_house_count;
        }

        public int getRental_list_count() {
            return rental_list_count;
        }

        public String getAgency_name() {
            return agency_name;
        }

        public int getServer_month() {
            return server_month;
        }

        public String getFraction() {
            return fraction;
        }

        public int getServer_years() {
            return server_years;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public List<RentalListBean> getRental_list() {
            return rental_list;
        }

        public List<SecondHouseListBean> getSecond_house_list() {
            return second_house_list;
        }

        public List<AgentEvaluateBean> getAgent_evaluate() {
            return agent_evaluate;
        }

        /**
         * Every value here is a String, room, ting, wei, price and mianji included. Text built
         * from them shows each value exactly as sent, or "null" when it is absent.
         */
        public static class RentalListBean {
            private String imgs;
            private String title;
            private String area_name;
            private String business_name;
            private String room;
            private String ting;
            private String wei;
            private String price;
            private String mianji;

            public String getImgs() {
                return imgs;
            }

            public String getTitle() {
                return title;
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

            public String getPrice() {
                return price;
            }

            public String getMianji() {
                return mianji;
            }
        }

        /**
         * Like RentalListBean, every value is a String, but this class carries estate_name,
         * chaoxiang, floor, total_floor and total_price instead of the area, business and room
         * fields.
         */
        public static class SecondHouseListBean {
            private String imgs;
            private String title;
            private String estate_name;
            private String chaoxiang;
            private String floor;
            private String total_floor;
            private String mianji;
            private String total_price;

            public String getImgs() {
                return imgs;
            }

            public String getTitle() {
                return title;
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
        }

        /**
         * It has the same five fields as AgentEvaluateBean.DataBeanX.DataBean, but it is a
         * separate class, so one cannot be passed where the other is expected.
         */
        public static class AgentEvaluateBean {
            private String headimgurl;
            private String mobile;
            private String content;
            private String create_time;
            /**
             * A missing score stays 0, which reads the same as a real score of zero.
             */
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
