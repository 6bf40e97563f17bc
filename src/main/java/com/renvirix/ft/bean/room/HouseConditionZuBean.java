/*
 * Holds a response of code, msg and a DataBean of nine option lists: chaoxiang, contain_cost,
 * district_list, hobby, pay_type, peitao, requirement, tese and zhuangxiu. Five item types
 * (ContainCostBean, HobbyBean, PeitaoBean, RequirementBean, TeseBean) carry a boolean beside their
 * data. That boolean is the only field in the file with a setter, so callers can mark items on the
 * parsed objects in place. Every other field has only a getter and stays at its default unless
 * written by reflection.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class HouseConditionZuBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private List<ChaoxiangBean> chaoxiang;
        private List<ContainCostBean> contain_cost;
        private List<DistrictListBean> district_list;
        private List<HobbyBean> hobby;
        private List<PayTypeBean> pay_type;
        private List<PeitaoBean> peitao;
        private List<RequirementBean> requirement;
        private List<TeseBean> tese;
        private List<ZhuangxiuBean> zhuangxiu;

        /**
         * These getters return the stored list references, not copies. A change made through an
         * item's setter is therefore seen by every holder of this DataBean. A list is null, not
         * empty, when its key was absent.
         */
        public List<ChaoxiangBean> getChaoxiang() { return chaoxiang; }
        public List<ContainCostBean> getContain_cost() { return contain_cost; }
        public List<DistrictListBean> getDistrict_list() { return district_list; }
        public List<HobbyBean> getHobby() { return hobby; }
        public List<PayTypeBean> getPay_type() { return pay_type; }
        public List<PeitaoBean> getPeitao() { return peitao; }
        public List<RequirementBean> getRequirement() { return requirement; }
        public List<TeseBean> getTese() { return tese; }
        public List<ZhuangxiuBean> getZhuangxiu() { return zhuangxiu; }

        public static class ChaoxiangBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class ContainCostBean {
            private int id;
            private String name;
            /**
             * This flag is named xz in lower case, unlike the XZ field of the sibling classes. A
             * mapper that binds by field name therefore reads a differently cased key here, and
             * the accessors are isXz/setXz rather than isXZ/setXZ.
             */
            private boolean xz;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXz() { return xz; }
            public void setXz(boolean xz) { this.xz = xz; }
        }

        /**
         * Same shape as the DistrictListBean in the other condition beans, but it is a separate
         * nested type, so instances cannot be passed from one to another.
         */
        public static class DistrictListBean {
            private int cityCode;
            private int id;
            private String name;

            public int getCityCode() { return cityCode; }
            public int getId() { return id; }
            public String getName() { return name; }
        }

        /**
         * HobbyBean is the only item type in this class without an id, so its items can be told
         * apart only by name or by list position.
         */
        public static class HobbyBean {
            private String name;
            /**
             * Starts false and keeps that value unless setXZ is called or the source data sets it.
             */
            private boolean XZ;

            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }

        public static class PayTypeBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class PeitaoBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }

        public static class RequirementBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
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

            public int getId() { return id; }
            public String getName() { return name; }
        }
    }
}
