/*
 * Holds a detail response: an int code and a DataBean. The DataBean has flat string fields, two
 * int fields (is_follow and user_type), plain string lists for images, and four nested lists of
 * comment, news, room and user items. Unlike most sibling response beans it has no msg field.
 * Every value in DataBean is read-only. CommentListBean is the only nested type with setters and
 * the only one that implements Serializable, so comment items can be built or changed by callers
 * and written with Java serialization, while the other types cannot.
 */
package com.renvirix.ft.bean.room;

import java.io.Serializable;
import java.util.List;

public class HouseDetailBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String address;
        /**
         * Values that look numeric, such as prices, mianji, latitude and longitude, are kept as
         * strings. Any arithmetic or map use needs parsing, and parsing throws if the text is not
         * a number.
         */
        private String average_price;
        private String business_name;
        private List<CommentListBean> comment_list;
        /**
         * Counts such as comment_list_count are strings stored apart from their lists, and nothing
         * here ties them to the lists' actual sizes.
         */
        private String comment_list_count;
        private String complate_time;
        private String contact_phone;
        private String ft_account;
        private String green;
        private String house_type;
        /**
         * hx_img here is a list of strings, while RoomListBean.hx_img is a single string, so the
         * same key has different shapes at the two levels.
         */
        private List<String> hx_img;
        private List<String> imgs;
        /**
         * is_follow and user_type are ints, so an absent key reads as 0, the same as an explicit
         * 0.
         */
        private int is_follow;
        private String latitude;
        private String longitude;
        private String mianji;
        private List<NewsListBean> news_list;
        private String news_list_count;
        private String open_time;
        private String price;
        private String property_type;
        private String property_years;
        private List<RoomListBean> room_list;
        private String room_list_count;
        private String share_url;
        private String title;
        private List<UserListBean> user_list;
        private int user_type;
        private String video_url;
        private String volume;
        private String vr_url;
        private String zhuangxiu;

        public String getAddress() { return address; }
        public String getAverage_price() { return average_price; }
        public String getBusiness_name() { return business_name; }
        /**
         * The list getters hand back the stored lists themselves, so a caller that edits one
         * changes this bean's data.
         */
        public List<CommentListBean> getComment_list() { return comment_list; }
        public String getComment_list_count() { return comment_list_count; }
        public String getComplate_time() { return complate_time; }
        public String getContact_phone() { return contact_phone; }
        public String getFt_account() { return ft_account; }
        public String getGreen() { return green; }
        public String getHouse_type() { return house_type; }
        public List<String> getHx_img() { return hx_img; }
        public List<String> getImgs() { return imgs; }
        public int getIs_follow() { return is_follow; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
        public String getMianji() { return mianji; }
        public List<NewsListBean> getNews_list() { return news_list; }
        public String getNews_list_count() { return news_list_count; }
        public String getOpen_time() { return open_time; }
        public String getPrice() { return price; }
        public String getProperty_type() { return property_type; }
        public String getProperty_years() { return property_years; }
        public List<RoomListBean> getRoom_list() { return room_list; }
        public String getRoom_list_count() { return room_list_count; }
        public String getShare_url() { return share_url; }
        public String getTitle() { return title; }
        public List<UserListBean> getUser_list() { return user_list; }
        public int getUser_type() { return user_type; }
        public String getVideo_url() { return video_url; }
        public String getVolume() { return volume; }
        public String getVr_url() { return vr_url; }
        public String getZhuangxiu() { return zhuangxiu; }

        /**
         * For Java serialization to succeed, the imgs list must be a serializable List
         * implementation at run time. Otherwise writing the object throws
         * NotSerializableException.
         */
        public static class CommentListBean implements Serializable {
            private String content;
            private String headimgurl;
            private List<String> imgs;
            private String nickname;

            public String getContent() { return content; }
            public String getHeadimgurl() { return headimgurl; }
            public List<String> getImgs() { return imgs; }
            public String getNickname() { return nickname; }
            /**
             * Apart from reflection, these setters are the only way to write fields in this file,
             * so comment items can be built or altered after parsing.
             */
            public void setContent(String content) { this.content = content; }
            public void setHeadimgurl(String headimgurl) { this.headimgurl = headimgurl; }
            public void setImgs(List<String> imgs) { this.imgs = imgs; }
            public void setNickname(String nickname) { this.nickname = nickname; }
        }

        public static class NewsListBean {
            private String content;
            private String create_time;
            private List<String> imgs;
            private String source;

            public String getContent() { return content; }
            public String getCreate_time() { return create_time; }
            public List<String> getImgs() { return imgs; }
            public String getSource() { return source; }
        }

        /**
         * RoomListBean has its own id, chaoxiang, mianji, price and tese values, independent of
         * the DataBean fields with the same names.
         */
        public static class RoomListBean {
            private String chaoxiang;
            private String hx_img;
            private int id;
            private String mianji;
            private String price;
            private String room;
            private String sale_status;
            private List<String> tese;
            private String ting;
            private String wei;

            public String getChaoxiang() { return chaoxiang; }
            public String getHx_img() { return hx_img; }
            public int getId() { return id; }
            public String getMianji() { return mianji; }
            public String getPrice() { return price; }
            public String getRoom() { return room; }
            public String getSale_status() { return sale_status; }
            public List<String> getTese() { return tese; }
            public String getTing() { return ting; }
            public String getWei() { return wei; }
        }

        public static class UserListBean {
            private String ft_account;
            private String headimgurl;
            private String user_id;
            private String username;

            public String getFt_account() { return ft_account; }
            public String getHeadimgurl() { return headimgurl; }
            public String getUser_id() { return user_id; }
            public String getUsername() { return username; }
        }
    }
}
