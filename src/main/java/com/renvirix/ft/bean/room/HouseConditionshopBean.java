/*
 * Holds a response of code, msg and a DataBean of seven option lists: consumer_type,
 * district_list, operation_state, operation_type, pay_type, peitao and shops_type. Each item has
 * an int id and a name, and district items add cityCode. Only ConsumerTypeBean and PeitaoBean add
 * a boolean XZ with a setter that callers may flip after parsing. All other fields are read-only
 * through getters and keep their defaults (0, null, false) unless set by reflection.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class HouseConditionshopBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        /**
         * Each list field is null rather than empty when its key is missing, so a caller must
         * check for null before iterating it.
         */
        private List<ConsumerTypeBean> consumer_type;
        private List<DistrictListBean> district_list;
        private List<OperationStateBean> operation_state;
        private List<OperationTypeBean> operation_type;
        private List<PayTypeBean> pay_type;
        private List<PeitaoBean> peitao;
        private List<ShopsTypeBean> shops_type;

        public List<ConsumerTypeBean> getConsumer_type() { return consumer_type; }
        public List<DistrictListBean> getDistrict_list() { return district_list; }
        public List<OperationStateBean> getOperation_state() { return operation_state; }
        public List<OperationTypeBean> getOperation_type() { return operation_type; }
        public List<PayTypeBean> getPay_type() { return pay_type; }
        public List<PeitaoBean> getPeitao() { return peitao; }
        public List<ShopsTypeBean> getShops_type() { return shops_type; }

        public static class ConsumerTypeBean {
            private int id;
            private String name;
            /**
             * This flag and the one in PeitaoBean are the only mutable state in the file. Each
             * begins false and changes only through setXZ or the parsed data.
             */
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }

        public static class DistrictListBean {
            private int cityCode;
            private int id;
            private String name;

            public int getCityCode() { return cityCode; }
            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class OperationStateBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class OperationTypeBean {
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

        /**
         * This PeitaoBean is distinct from the same-named class in HouseConditionZuBean. Both are
         * nested, so code that uses both must qualify each by its outer class.
         */
        public static class PeitaoBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }

        public static class ShopsTypeBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }
    }
}
