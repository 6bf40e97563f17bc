/*
 * Holds a reply of seven id-name option lists. Five of them, direction, house_type, mianji, tese
 * and zhuangxiu, carry a settable XZ boolean. room uses is_ok instead, and price has no flag. The
 * flags start false and are changed only by their setters, so marks persist on the same objects
 * for as long as they are kept.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class TwoRoom_sxBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private List<DirectionBean> direction;
        private List<HouseTypeBean> house_type;
        private List<MianjiBean> mianji;
        private List<PriceBean> price;
        private List<RoomBean> room;
        private List<TeseBean> tese;
        private List<ZhuangxiuBean> zhuangxiu;

        public List<DirectionBean> getDirection() { return direction; }
        public List<HouseTypeBean> getHouse_type() { return house_type; }
        public List<MianjiBean> getMianji() { return mianji; }
        public List<PriceBean> getPrice() { return price; }
        public List<RoomBean> getRoom() { return room; }
        public List<TeseBean> getTese() { return tese; }
        public List<ZhuangxiuBean> getZhuangxiu() { return zhuangxiu; }

        public static class DirectionBean {
            private int id;
            private String name;
            /**
             * XZ is false until setXZ is called, and it changes only this one entry. The same
             * pattern repeats in HouseTypeBean, MianjiBean, TeseBean and ZhuangxiuBean below.
             */
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }

        public static class HouseTypeBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }

        /**
         * MianjiBean and ZhuangxiuBean share their simple names with the nested classes in
         * SpSxBean.DataBean but are different types, so the import or qualified name decides which
         * one a caller gets.
         */
        public static class MianjiBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }

        /**
         * Unlike SpSxBean.DataBean.PriceBean, this PriceBean has no setter, so its name cannot be
         * replaced.
         */
        public static class PriceBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        /**
         * RoomBean keeps its mark in is_ok rather than XZ, so code that walks every option list
         * and toggles XZ needs a separate branch for rooms. is_ok starts false.
         */
        public static class RoomBean {
            private int id;
            private String name;
            private boolean is_ok;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isIs_ok() { return is_ok; }
            public void setIs_ok(boolean is_ok) { this.is_ok = is_ok; }
        }

        public static class TeseBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }

        public static class ZhuangxiuBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }
    }
}
