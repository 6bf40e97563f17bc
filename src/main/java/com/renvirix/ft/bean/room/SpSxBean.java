package com.renvirix.ft.bean.room;

public class SpSxBean {
    public static class DataBean {
        public static class MianjiBean {
            private String name;
            private boolean XZ;

            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
        }

        public static class OperationStateBean {
            private String name;
            private boolean XZ;

            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
        }

        public static class PriceBean {
            private String name;

            public String getName() { return name; }
        }

        public static class PublishTypeBean {
            private String name;

            public String getName() { return name; }
        }

        public static class ShopsTypeBean {
            private String name;
            private boolean XZ;

            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
        }

        public static class ZhuangxiuBean {
            private String name;
            private boolean XZ;

            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
        }
    }
}
