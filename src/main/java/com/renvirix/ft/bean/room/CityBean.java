/*
 * Holds a four-level tree of named entries: a top list of DatesBean, each with a sub list of
 * SubBeanXX, each with a sub list of SubBeanX, each with a sub list of SubBean leaves. Every level
 * but the leaf carries a code and a name, and the leaf carries only a name.
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class CityBean {
    private List<DatesBean> dates;

    /**
     * Returns the held list itself rather than a copy, so changes made through it change this
     * bean.
     */
    public List<DatesBean> getDates() { return dates; }

    public static class DatesBean {
        private String code;
        private String name;
        private List<SubBeanXX> sub;

        public String getCode() { return code; }
        public String getName() { return name; }
        public List<SubBeanXX> getSub() { return sub; }

        public static class SubBeanXX {
            private String code;
            private String name;
            private List<SubBeanX> sub;

            public String getCode() { return code; }
            public String getName() { return name; }
            public List<SubBeanX> getSub() { return sub; }

            public static class SubBeanX {
                private String code;
                private String name;
                private List<SubBean> sub;
                /**
                 * isxz is the only field in the whole tree with a setter, so it is the one value
                 * callers can change after the object is filled; it starts false.
                 */
                private boolean isxz;

                public String getCode() { return code; }
                public String getName() { return name; }
                public List<SubBean> getSub() { return sub; }
                public boolean isIsxz() { return isxz; }
                public void setIsxz(boolean isxz) { this.isxz = isxz; }

                public static class SubBean {
                    private String name;

                    public String getName() { return name; }
                }
            }
        }
    }
}
