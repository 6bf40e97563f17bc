/*
 * Holds one page of agents: code, msg, and a DataBeanX with last_page and a list of entries. Each
 * entry gives user_id, username, headimgurl and ft_account, all as Strings.
 */
package com.renvirix.ft.bean;

import java.util.List;

public class AgentListBean {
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
        /**
         * Only last_page is carried, so the caller must keep track of which page it asked for.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String user_id;
            private String username;
            private String headimgurl;
            private String ft_account;

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getFt_account() {
                return ft_account;
            }
        }
    }
}
