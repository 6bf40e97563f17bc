/*
 * Maps a search reply whose data object splits results into a shop page and a product page. Each
 * page carries its own current_page, last_page and data list: shop entries add point, img, name,
 * follow, notes, address and a nested product list, while product entries hold aloneid, name,
 * price and img. The two sections can sit on different pages, for example shop reporting 2 of 2
 * while product reports 1 of 5.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class SearchResultBean {
    private int code;
    private String msg;
    /**
     * DataBeanXX, DataBeanX and DataBean are unrelated types at different depths despite similar
     * names; check the enclosing class before reusing one.
     */
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {
        private ShopBean shop;
        private ProductBean product;

        public ShopBean getShop() {
            return shop;
        }

        public ProductBean getProduct() {
            return product;
        }

        public static class ShopBean {
            private int current_page;
            private int last_page;
            private List<DataBeanX> data;

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            public static class DataBeanX {
                private int aloneid;
                /**
                 * point is a float, so a JSON value like 4.5 keeps its fraction; ShopXQBean maps
                 * point as int and ShopjxdpBean as String.
                 */
                private float point;
                private String img;
                private String name;
                /**
                 * follow is a String here, unlike the int follow of ShopXQBean, so the same key
                 * needs parsing before numeric use.
                 */
                private String follow;
                private String notes;
                private String address;
                /**
                 * Each shop entry carries its own product list of ProductBeanX, separate from the
                 * top-level product page.
                 */
                private List<ProductBeanX> product;

                public int getAloneid() {
                    return aloneid;
                }

                public float getPoint() {
                    return point;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public String getFollow() {
                    return follow;
                }

                public String getNotes() {
                    return notes;
                }

                public String getAddress() {
                    return address;
                }

                public List<ProductBeanX> getProduct() {
                    return product;
                }

                /**
                 * ProductBeanX has the same fields as ProductBean.DataBean but is a distinct type,
                 * so items from the two lists cannot share one typed collection without
                 * conversion.
                 */
                public static class ProductBeanX {
                    private int aloneid;
                    private String name;
                    /**
                     * price is kept as a string, so sums or comparisons need it parsed first.
                     */
                    private String price;
                    private String img;

                    public int getAloneid() {
                        return aloneid;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getImg() {
                        return img;
                    }
                }
            }
        }

        public static class ProductBean {
            /**
             * current_page and last_page default to 0 when absent, so a page reporting 0 of 0
             * means the keys were missing rather than an empty result.
             */
            private int current_page;
            private int last_page;
            private List<DataBean> data;

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int aloneid;
                private String name;
                private String price;
                private String img;

                public int getAloneid() {
                    return aloneid;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
