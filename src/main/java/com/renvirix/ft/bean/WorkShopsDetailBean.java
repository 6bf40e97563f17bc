/*
 * Holds a status code, a message and one detail record: publisher id and type ints, title, prices,
 * area, an address with coordinates, a description, an image list, a share link, contact fields
 * and a list of related entries. All fields are private with only getters, so they are read-only
 * to callers and default to 0 or null.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class WorkShopsDetailBean {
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
        private String user_id;
        /**
         * user_type and publish_type are ints, so an absent value reads as 0 and cannot be told
         * apart from a 0 that was sent.
         */
        private int user_type;
        private int publish_type;
        private String title;
        /**
         * price, rental_price and house_area are Strings kept as received, so arithmetic needs
         * parsing by the caller, and that parse fails on null or non-numeric text.
         */
        private String price;
        private String rental_price;
        private String house_area;
        private String address;
        /**
         * latitude and longitude are Strings; Double.parseDouble throws NumberFormatException on
         * non-numeric text and NullPointerException on null, so guard against both before building
         * a coordinate.
         */
        private String latitude;
        private String longitude;
        private String info;
        /**
         * imgs here is a list of strings, while each WorkshopsListBean carries imgs as a single
         * String.
         */
        private List<String> imgs;
        private String share_url;
        private String username;
        private String headimgurl;
        private String ft_account;
        private String contact_phone;
        /**
         * May be null rather than empty when no related entries were set.
         */
        private List<WorkshopsListBean> workshops_list;

        public String getUser_id() {
            return user_id;
        }

        public int getUser_type() {
            return user_type;
        }

        public int getPublish_type() {
            return publish_type;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getRental_price() {
            return rental_price;
        }

        public String getHouse_area() {
            return house_area;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getInfo() {
            return info;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getUsername() {
            return username;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getFt_account() {
            return ft_account;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public List<WorkshopsListBean> getWorkshops_list() {
            return workshops_list;
        }

        public static class WorkshopsListBean {
            private String id;
            private String title;
            private String city_name;
            private String area_name;
            private String house_area;
            private String price;
            private String imgs;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getHouse_area() {
                return house_area;
            }

            public String getPrice() {
                return price;
            }

            public String getImgs() {
                return imgs;
            }
        }
    }
}
