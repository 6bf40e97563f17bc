/*
 * Holds a status code, a message and seven option lists: price, room, mianji, rent_type, tese,
 * direction and zhuangxiu, each entry an int id and a name. Entries in every list but price carry
 * a boolean that callers toggle through a setter, so entries can be marked while their ids stay as
 * received; price entries allow renaming instead. Every boolean starts false.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class ZuSXBean {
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
        /**
         * Each list may be null rather than empty when not set, so check it before iterating.
         */
        private List<PriceBean> price;
        private List<RoomBean> room;
        private List<MianjiBean> mianji;
        private List<RentTypeBean> rent_type;
        private List<TeseBean> tese;
        private List<DirectionBean> direction;
        private List<ZhuangxiuBean> zhuangxiu;

        public List<PriceBean> getPrice() {
            return price;
        }

        public List<RoomBean> getRoom() {
            return room;
        }

        public List<MianjiBean> getMianji() {
            return mianji;
        }

        public List<RentTypeBean> getRent_type() {
            return rent_type;
        }

        public List<TeseBean> getTese() {
            return tese;
        }

        public List<DirectionBean> getDirection() {
            return direction;
        }

        public List<ZhuangxiuBean> getZhuangxiu() {
            return zhuangxiu;
        }

        public static class PriceBean {
            /**
             * id is an int, so a missing id reads as 0.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * The only setter in PriceBean; it replaces name in place, so any holder of the same
             * entry object sees the new text.
             */
            public void setName(String name) {
                this.name = name;
            }
        }

        public static class RoomBean {
            private int id;
            private String name;
            /**
             * RoomBean's flag is named is_ok, with accessors isIs_ok and setIs_ok, unlike the XZ
             * flag in the other five option types.
             */
            private boolean is_ok;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isIs_ok() {
                return is_ok;
            }

            public void setIs_ok(boolean is_ok) {
                this.is_ok = is_ok;
            }
        }

        /**
         * MianjiBean, RentTypeBean, TeseBean, DirectionBean and ZhuangxiuBean share identical
         * fields and methods but are separate types, so code written for one does not accept
         * another.
         */
        public static class MianjiBean {
            private int id;
            private String name;
            /**
             * XZ starts false, and setXZ is the only way to change it after the object exists,
             * short of reflection.
             */
            private boolean XZ;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isXZ() {
                return XZ;
            }

            public void setXZ(boolean XZ) {
                this.XZ = XZ;
            }
        }

        public static class RentTypeBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isXZ() {
                return XZ;
            }

            public void setXZ(boolean XZ) {
                this.XZ = XZ;
            }
        }

        public static class TeseBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isXZ() {
                return XZ;
            }

            public void setXZ(boolean XZ) {
                this.XZ = XZ;
            }
        }

        /**
         * DirectionBean repeats the XZ pattern; a value set here stays on the shared entry object
         * for every holder.
         */
        public static class DirectionBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isXZ() {
                return XZ;
            }

            public void setXZ(boolean XZ) {
                this.XZ = XZ;
            }
        }

        public static class ZhuangxiuBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isXZ() {
                return XZ;
            }

            public void setXZ(boolean XZ) {
                this.XZ = XZ;
            }
        }
    }
}
