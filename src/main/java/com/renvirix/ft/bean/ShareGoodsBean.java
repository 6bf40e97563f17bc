/*
 * Maps code, msg and a list of goods entries with aloneid, name, price, originalPrice, sell and
 * img. Only the entry class implements Serializable, so single entries can go through Java
 * serialization while the outer reply cannot.
 */
package com.renvirix.ft.bean;

import java.io.Serializable;
import java.util.List;

public class ShareGoodsBean {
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

    /**
     * With no serialVersionUID declared, the JVM derives one from the class shape, so adding or
     * removing a field makes earlier serialized entries fail to read.
     */
    public static class DataBean implements Serializable {
        private int aloneid;
        private String name;
        private String price;
        private String originalPrice;
        private String sell;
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

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getSell() {
            return sell;
        }

        public String getImg() {
            return img;
        }
    }
}
