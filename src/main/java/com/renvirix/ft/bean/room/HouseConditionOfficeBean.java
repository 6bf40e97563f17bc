/*
 * Wraps several option lists in one reply: district_list, house_nature, office_type, pay_type,
 * peitao and zhuangxiu, each a list of entries with an int id and a name. DistrictListBean adds a
 * cityCode, and PeitaoBean adds an XZ flag, the only value here with a setter.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class HouseConditionOfficeBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private List<DistrictListBean> district_list;
        private List<HouseNatureBean> house_nature;
        private List<OfficeTypeBean> office_type;
        private List<PayTypeBean> pay_type;
        private List<PeitaoBean> peitao;
        private List<ZhuangxiuBean> zhuangxiu;

        public List<DistrictListBean> getDistrict_list() { return district_list; }
        public List<HouseNatureBean> getHouse_nature() { return house_nature; }
        public List<OfficeTypeBean> getOffice_type() { return office_type; }
        public List<PayTypeBean> getPay_type() { return pay_type; }
        public List<PeitaoBean> getPeitao() { return peitao; }
        public List<ZhuangxiuBean> getZhuangxiu() { return zhuangxiu; }

        public static class DistrictListBean {
            /**
             * cityCode has the same name and int type as in GetByBusinessBean's DataBean, and like
             * it reads 0 when unset.
             */
            private int cityCode;
            private int id;
            private String name;

            public int getCityCode() { return cityCode; }
            public int getId() { return id; }
            public String getName() { return name; }
        }

        /**
         * HouseNatureBean, OfficeTypeBean, PayTypeBean and ZhuangxiuBean share the same id and
         * name shape but are separate types, so a list of one cannot be passed where another is
         * expected.
         */
        public static class HouseNatureBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class OfficeTypeBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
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
            /**
             * XZ starts false and is the one field in this reply that callers can change, through
             * setXZ.
             */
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
