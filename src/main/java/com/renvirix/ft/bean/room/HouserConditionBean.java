/*
 * Holds a response of code, msg and a DataBean of eight option lists: chaoxiang, district_list,
 * house_card_years, house_type, property_years, purpose, tese and zhuangxiu. Items pair an int id
 * with a name, and district items add cityCode. TeseBean alone carries a boolean XZ with a setter,
 * so it is the only part a caller can change after parsing. Every other field is set only by
 * reflection and otherwise stays 0 or null.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class HouserConditionBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        /**
         * The list fields copy their keys exactly, underscores included. A mapper that binds by
         * field name would leave a renamed field null.
         */
        private List<ChaoxiangBean> chaoxiang;
        private List<DistrictListBean> district_list;
        private List<HouseCardYearsBean> house_card_years;
        private List<HouseTypeBean> house_type;
        private List<PropertyYearsBean> property_years;
        private List<PurposeBean> purpose;
        private List<TeseBean> tese;
        private List<ZhuangxiuBean> zhuangxiu;

        public List<ChaoxiangBean> getChaoxiang() { return chaoxiang; }
        public List<DistrictListBean> getDistrict_list() { return district_list; }
        public List<HouseCardYearsBean> getHouse_card_years() { return house_card_years; }
        public List<HouseTypeBean> getHouse_type() { return house_type; }
        public List<PropertyYearsBean> getProperty_years() { return property_years; }
        public List<PurposeBean> getPurpose() { return purpose; }
        public List<TeseBean> getTese() { return tese; }
        public List<ZhuangxiuBean> getZhuangxiu() { return zhuangxiu; }

        /**
         * ChaoxiangBean, HouseCardYearsBean, HouseTypeBean, PropertyYearsBean, PurposeBean and
         * ZhuangxiuBean share the same id-and-name shape but are separate types, so a list of one
         * cannot be passed where another is expected.
         */
        public static class ChaoxiangBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class DistrictListBean {
            private int cityCode;
            private int id;
            private String name;

            public int getCityCode() { return cityCode; }
            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class HouseCardYearsBean {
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

        public static class PropertyYearsBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class PurposeBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        /**
         * This TeseBean is a separate nested type from the TeseBean in HouseConditionZuBean. Its
         * XZ flag starts false and changes only through setXZ or the parsed data.
         */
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

            public int getId() { return id; }
            public String getName() { return name; }
        }
    }
}
