/*
 * Holds a reply whose data is a List directly, with no wrapper object and no paging fields. Each
 * entry is an address with text fields, int province, city and area values, and an int is_default.
 * Entries implement Serializable, so a whole entry can be written with Java serialization.
 */
package com.renvirix.ft.bean.user;

import java.io.Serializable;
import java.util.List;

/** Reply of User_Address_List: the user's delivery addresses. */
public class AddressListBean {

    private int code;
    private String msg;
    /**
     * Null when unset, which differs from an empty list, so check before iterating.
     */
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

    public static class DataBean implements Serializable {

        private int aloneid;
        private String username;
        private String phone;
        /**
         * province, city and area are ints and read 0 when unset, while address and detailed are
         * Strings.
         */
        private int province;
        private int city;
        private int area;
        private String address;
        private String detailed;
        /**
         * is_default is an int, not a boolean, so code must test its value, and it reads 0 when
         * unset.
         */
        private int is_default;

        public int getAloneid() {
            return aloneid;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public int getProvince() {
            return province;
        }

        public int getCity() {
            return city;
        }

        public int getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getDetailed() {
            return detailed;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
