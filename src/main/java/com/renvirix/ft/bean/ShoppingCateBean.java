/*
 * Maps code, msg and a data object wrapping a list of shop groups, each with shopid, shopname, an
 * all flag and a product list. Product entries carry aloneid, productid, name, price, num, colour,
 * size, img and an is_ok flag. all, num and is_ok have setters, so callers can change them after
 * mapping without a new reply.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class ShoppingCateBean {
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
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int shopid;
            private String shopname;
            /**
             * all starts false unless the JSON sets it; nothing in this class links it to the
             * is_ok flags of the group's products, so a rule such as all being true only when
             * every product is_ok must be kept by the caller.
             */
            private boolean all;
            private List<ProductBean> product;

            public int getShopid() {
                return shopid;
            }

            public String getShopname() {
                return shopname;
            }

            public boolean isAll() {
                return all;
            }

            public void setAll(boolean all) {
                this.all = all;
            }

            public List<ProductBean> getProduct() {
                return product;
            }

            public static class ProductBean {
                /**
                 * aloneid and productid are two separate ints per entry; both read 0 when absent.
                 */
                private int aloneid;
                private int productid;
                private String name;
                private String price;
                private int num;
                private String colour;
                private String size;
                private String img;
                private boolean is_ok;

                public int getAloneid() {
                    return aloneid;
                }

                public int getProductid() {
                    return productid;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public int getNum() {
                    return num;
                }

                /**
                 * setNum stores the given value without bounds checks, so 0 or a negative quantity
                 * is kept as given.
                 */
                public void setNum(int num) {
                    this.num = num;
                }

                public String getColour() {
                    return colour;
                }

                public String getSize() {
                    return size;
                }

                public String getImg() {
                    return img;
                }

                public boolean isIs_ok() {
                    return is_ok;
                }

                public void setIs_ok(boolean is_ok) {
                    this.is_ok = is_ok;
                }
            }
        }
    }
}
