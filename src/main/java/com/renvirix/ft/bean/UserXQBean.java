/*
 * Holds a status code, a message and one large user profile record: a token, account and contact
 * fields, personal and employer details, a start and end time, category ids, several int flags,
 * shop ids and a grade. Every field is private with only a getter, so the record is read-only to
 * callers and unset values stay 0 or null.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class UserXQBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * token is kept as a plain String, and this class does not validate it.
         */
        private String token;
        private String ft_account;
        private String nickname;
        private String headimgurl;
        private String username;
        private String mobile;
        private String fixed_mobile;
        private String email;
        /**
         * sex is an int, so an absent value reads as 0 and cannot be told apart from a 0 that was
         * sent.
         */
        private int sex;
        private String birth;
        private String nativeplace;
        private String now_address;
        private String groupname;
        private String groupaddress;
        private String position;
        /**
         * starttime and endtime are Strings, so comparing them as dates needs parsing by the
         * caller.
         */
        private String starttime;
        private String endtime;
        /**
         * is_member is a String while the other is_ fields are ints, so tests on it must compare
         * text, not numbers.
         */
        private String is_member;
        /**
         * cate_id holds boxed Integers, and the list itself may be null; unboxing a null element
         * into an int throws NullPointerException.
         */
        private List<Integer> cate_id;
        /**
         * The is_ flags and shop fields from here on are ints that default to 0, so a missing flag
         * reads the same as a 0 that was sent.
         */
        private int is_aut;
        private int is_phone;
        private int is_auth_pay;
        private int is_agency;
        private int is_agency_auth;
        private int is_qrjuhe;
        private int is_shop;
        private int shop_info;
        private int shop_id;
        /** The membership grade and its name, which the grade screen reads from the user preferences. */
        private int grade_id;
        private String gradename;

        public String getToken() {
            return token;
        }

        public String getFt_account() {
            return ft_account;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFixed_mobile() {
            return fixed_mobile;
        }

        public String getEmail() {
            return email;
        }

        public int getSex() {
            return sex;
        }

        public String getBirth() {
            return birth;
        }

        public String getNativeplace() {
            return nativeplace;
        }

        public String getNow_address() {
            return now_address;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getGroupaddress() {
            return groupaddress;
        }

        public String getPosition() {
            return position;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getIs_member() {
            return is_member;
        }

        public List<Integer> getCate_id() {
            return cate_id;
        }

        public int getIs_aut() {
            return is_aut;
        }

        public int getIs_phone() {
            return is_phone;
        }

        public int getIs_auth_pay() {
            return is_auth_pay;
        }

        public int getIs_agency() {
            return is_agency;
        }

        public int getIs_agency_auth() {
            return is_agency_auth;
        }

        public int getIs_qrjuhe() {
            return is_qrjuhe;
        }

        public int getIs_shop() {
            return is_shop;
        }

        public int getShop_info() {
            return shop_info;
        }

        public int getShop_id() {
            return shop_id;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public String getGradename() {
            return gradename;
        }
    }
}
