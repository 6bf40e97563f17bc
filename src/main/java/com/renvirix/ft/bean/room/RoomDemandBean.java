/*
 * Models a response carrying five groups of options, each option an int id and a name. TeseBean
 * alone adds an XZ flag with a getter and setter, so only that group can hold per-item marks set
 * by callers; the other four groups are read-only. The getters return the lists uncopied, so marks
 * persist in this object.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class RoomDemandBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private List<HouseAreaBean> house_area;
        private List<HouseTypeBean> house_type;
        /**
         * Each list is null if never set, and iterating one without a null check throws a
         * NullPointerException.
         */
        private List<IsFirstBean> is_first;
        private List<RoomTypeBean> room_type;
        private List<TeseBean> tese;

        public List<HouseAreaBean> getHouse_area() { return house_area; }
        public List<HouseTypeBean> getHouse_type() { return house_type; }
        public List<IsFirstBean> getIs_first() { return is_first; }
        public List<RoomTypeBean> getRoom_type() { return room_type; }
        public List<TeseBean> getTese() { return tese; }

        public static class HouseAreaBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class HouseTypeBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class IsFirstBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class RoomTypeBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class TeseBean {
            private int id;
            private String name;
            /**
             * Starts false; setXZ is the only way it changes, and nothing in this class resets it.
             */
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }
    }
}
