/*
 * Maps code, msg and a list of categories; each category has a name, a banner list of image
 * entries and a lower object splitting its children into hot and com lists. HotBean and ComBean
 * share the fields aloneid, name and img but are separate types, so code rendering both lists must
 * handle each type or convert one.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class ShopclassBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<BannerBean> banner;
        /**
         * lower is a single object, not a list, so one category yields one hot list and one com
         * list; a null lower leaves both unavailable.
         */
        private LowerBean lower;

        public String getName() {
            return name;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public LowerBean getLower() {
            return lower;
        }

        public static class BannerBean {
            private String img;

            public String getImg() {
                return img;
            }
        }

        public static class LowerBean {
            /**
             * hot and com read null independently when their keys are missing, so a category can
             * carry one list and lack the other.
             */
            private List<HotBean> hot;
            private List<ComBean> com;

            public List<HotBean> getHot() {
                return hot;
            }

            public List<ComBean> getCom() {
                return com;
            }

            public static class HotBean {
                private int aloneid;
                private String name;
                private String img;

                public int getAloneid() {
                    return aloneid;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }
            }

            /**
             * ComBean has no shared supertype with HotBean, so a cast between them fails at
             * runtime.
             */
            public static class ComBean {
                private int aloneid;
                private String name;
                private String img;

                public int getAloneid() {
                    return aloneid;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
