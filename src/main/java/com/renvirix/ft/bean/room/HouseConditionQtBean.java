/*
 * Holds a parsed response made of an int code, a msg string and a DataBean with three option
 * lists: district_list, pay_type and type. Each item pairs an int id with a name. The fields are
 * private and have only getters, so nothing in this code fills them. A mapper that writes private
 * fields by name, such as a reflective JSON library, has to do that, and any key it does not find
 * leaves the field at 0 or null.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class HouseConditionQtBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private List<DistrictListBean> district_list;
        private List<PayTypeBean> pay_type;
        private List<TypeBean> type;

        public List<DistrictListBean> getDistrict_list() { return district_list; }
        public List<PayTypeBean> getPay_type() { return pay_type; }
        public List<TypeBean> getType() { return type; }

        public static class DistrictListBean {
            private int cityCode;
            private int id;
            private String name;

            /**
             * cityCode is a second int beside id. Both default to 0 when their keys are absent, so
             * a real 0 cannot be told apart from a missing value.
             */
            public int getCityCode() { return cityCode; }
            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class PayTypeBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class TypeBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }
    }
}
