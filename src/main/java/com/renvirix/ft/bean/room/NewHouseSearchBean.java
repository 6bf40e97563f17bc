/*
 * Models a response whose data holds seven lists of options, one per category, where each option
 * is an id and name pair of strings plus a public isCheck flag. The id and name are read-only,
 * while isCheck is a plain public field that callers can flip directly. PriceBean alone adds
 * setters, so price options can also be created or edited in code. Getters hand back the stored
 * lists themselves, so changes made through them change this object.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class NewHouseSearchBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    /**
     * Any of the seven lists is null if it was never set, so callers must check before iterating.
     */
    public static class DataBean {
        private List<HouseStatusBean> house_status;
        private List<MianjiBean> mianji;
        private List<OpenTimeBean> open_time;
        private List<PriceBean> price;
        private List<PropertyTypeBean> property_type;
        private List<RoomBean> room;
        private List<TeseBean> tese;

        public List<HouseStatusBean> getHouse_status() { return house_status; }
        public List<MianjiBean> getMianji() { return mianji; }
        public List<OpenTimeBean> getOpen_time() { return open_time; }
        public List<PriceBean> getPrice() { return price; }
        public List<PropertyTypeBean> getProperty_type() { return property_type; }
        public List<RoomBean> getRoom() { return room; }
        public List<TeseBean> getTese() { return tese; }

        public static class HouseStatusBean {
            private String id;
            private String name;
            /**
             * Public, and not written anywhere in this class, so it starts false for every option
             * and holds whatever callers last wrote to it.
             */
            public boolean isCheck;

            public String getId() { return id; }
            public String getName() { return name; }
        }

        public static class MianjiBean {
            private String id;
            private String name;
            public boolean isCheck;

            public String getId() { return id; }
            public String getName() { return name; }
        }

        public static class OpenTimeBean {
            private String id;
            private String name;
            public boolean isCheck;

            public String getId() { return id; }
            public String getName() { return name; }
        }

        /**
         * The only option type here with setters, so code can build a price entry with new
         * PriceBean() and fill in id and name itself.
         */
        public static class PriceBean {
            private String id;
            private String name;
            public boolean isCheck;

            public String getId() { return id; }
            public String getName() { return name; }
            public void setId(String id) { this.id = id; }
            public void setName(String name) { this.name = name; }
        }

        public static class PropertyTypeBean {
            private String id;
            private String name;
            public boolean isCheck;

            public String getId() { return id; }
            public String getName() { return name; }
        }

        public static class RoomBean {
            private String id;
            private String name;
            public boolean isCheck;

            public String getId() { return id; }
            public String getName() { return name; }
        }

        public static class TeseBean {
            private String id;
            private String name;
            public boolean isCheck;

            public String getId() { return id; }
            public String getName() { return name; }
        }
    }
}
