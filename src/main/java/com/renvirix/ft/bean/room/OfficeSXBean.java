/*
 * Models a response listing seven groups of filter options, each option an int id and a name.
 * MianjiBean, OfficeLevelBean and ZhuangxiuBean add a private XZ flag with a getter and setter so
 * callers can mark options in place, and PriceBean lets its name be rewritten; the other three
 * types are read-only. The getters return the stored lists, so marks set on their items persist in
 * this object.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class OfficeSXBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private List<IsDivisionBean> is_division;
        private List<IsRegisterBean> is_register;
        private List<MianjiBean> mianji;
        private List<OfficeLevelBean> officeLevel;
        private List<PriceBean> price;
        private List<PublishTypeBean> publish_type;
        private List<ZhuangxiuBean> zhuangxiu;

        public List<IsDivisionBean> getIs_division() { return is_division; }
        public List<IsRegisterBean> getIs_register() { return is_register; }
        public List<MianjiBean> getMianji() { return mianji; }
        public List<OfficeLevelBean> getOfficeLevel() { return officeLevel; }
        public List<PriceBean> getPrice() { return price; }
        public List<PublishTypeBean> getPublish_type() { return publish_type; }
        public List<ZhuangxiuBean> getZhuangxiu() { return zhuangxiu; }

        /**
         * IsDivisionBean, IsRegisterBean and PublishTypeBean carry no flag, so any mark for them
         * has to be kept outside this object.
         */
        public static class IsDivisionBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class IsRegisterBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class MianjiBean {
            private int id;
            private String name;
            /**
             * XZ is false until setXZ is called, and nothing here clears it, so resetting a group
             * means calling setXZ(false) on each of its items.
             */
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }

        public static class OfficeLevelBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }

        /**
         * Unlike its siblings, PriceBean has no XZ flag but does have a name setter, so its text
         * can be replaced after the object is built.
         */
        public static class PriceBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
        }

        public static class PublishTypeBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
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
