/*
 * Holds a reply made of six lists of id-name options: mianji, operation_state, price,
 * publish_type, shops_type and zhuangxiu. Four of the option types carry a boolean XZ with a
 * setter, and PriceBean lets name be replaced. These are the only fields that can change after the
 * object is filled, so code can mark entries in place and read the marks back through isXZ().
 */
package com.renvirix.ft.bean.room;

import java.util.List;

public class SpSxBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        /**
         * Each getter returns its list field directly. A null list and an empty list are different
         * cases, and both need handling before iterating.
         */
        private List<MianjiBean> mianji;
        private List<OperationStateBean> operation_state;
        private List<PriceBean> price;
        private List<PublishTypeBean> publish_type;
        private List<ShopsTypeBean> shops_type;
        private List<ZhuangxiuBean> zhuangxiu;

        public List<MianjiBean> getMianji() { return mianji; }
        public List<OperationStateBean> getOperation_state() { return operation_state; }
        public List<PriceBean> getPrice() { return price; }
        public List<PublishTypeBean> getPublish_type() { return publish_type; }
        public List<ShopsTypeBean> getShops_type() { return shops_type; }
        public List<ZhuangxiuBean> getZhuangxiu() { return zhuangxiu; }

        public static class MianjiBean {
            private int id;
            private String name;
            /**
             * XZ starts false. setXZ changes only this entry, so turning one entry on leaves any
             * other marked entries in the same list unchanged unless they are cleared separately.
             */
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }

        public static class OperationStateBean {
            private int id;
            private String name;
            private boolean XZ;

            public int getId() { return id; }
            public String getName() { return name; }
            public boolean isXZ() { return XZ; }
            public void setXZ(boolean XZ) { this.XZ = XZ; }
        }

        /**
         * Has no XZ flag. setName overwrites the text, and every later getName() on this entry
         * returns the new value.
         */
        public static class PriceBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
        }

        /**
         * Has neither a flag nor a setter, so its entries stay exactly as filled.
         */
        public static class PublishTypeBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }

        public static class ShopsTypeBean {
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
