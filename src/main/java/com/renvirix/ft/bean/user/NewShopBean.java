/*
 * Models the shop's new-products reply as a chain of nested holders. The top data part carries the
 * shop's name, image and point value, its product holder carries a list of add-time groups, and
 * each group carries its own product list. The innermost product class is also a multi-type list
 * item, so a caller can put products from all groups into one list, each tagged with the view type
 * it is drawn as.
 */
package com.renvirix.ft.bean.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Reply of ShopXQ with a type ending in 3: the shop's new products grouped by add time. */
public class NewShopBean {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String name;
        private String img;
        private int point;
        private ProductBeanX product;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getPoint() {
            return point;
        }

        public ProductBeanX getProduct() {
            return product;
        }

        /**
         * Wraps the group list one level deeper under another data member, so the path to the
         * groups is getData().getProduct().getData(), and each step can be null if the reply
         * leaves it out.
         */
        public static class ProductBeanX {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * One group: an add-time string and the products that share it; the products repeat
             * that add time in their own field.
             */
            public static class DataBean {

                private String addtime;
                private List<ProductBean> product;

                public String getAddtime() {
                    return addtime;
                }

                public List<ProductBean> getProduct() {
                    return product;
                }

                /**
                 * Implements MultiItemEntity so a multi-type adapter from the same library can
                 * pick a layout for each item from getItemType().
                 */
                public static class ProductBean implements MultiItemEntity {

                    private int aloneid;
                    private String name;
                    private String img;
                    private String price;
                    private String express;
                    private int sell;
                    private String addtime;
                    /**
                     * View type for the adapter; it is set only through the constructor, so an
                     * instance whose field is never set reports type 0.
                     */
                    private int itemType;

                    /**
                     * Lets a caller build items directly, with any item type, rather than only
                     * reading them from the reply; each argument is stored as given, with no
                     * checks.
                     */
                    public ProductBean(int aloneid, String name, String img, String price, String express, int sell, String addtime, int itemType) {
                        this.aloneid = aloneid;
                        this.name = name;
                        this.img = img;
                        this.price = price;
                        this.express = express;
                        this.sell = sell;
                        this.addtime = addtime;
                        this.itemType = itemType;
                    }

                    public int getAloneid() {
                        return aloneid;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getImg() {
                        return img;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getExpress() {
                        return express;
                    }

                    public int getSell() {
                        return sell;
                    }

                    public String getAddtime() {
                        return addtime;
                    }

                    /**
                     * Returns the stored type unchanged; the adapter must have a layout registered
                     * for every value that can be returned here.
                     */
                    @Override
                    public int getItemType() {
                        return itemType;
                    }
                }
            }
        }
    }
}
