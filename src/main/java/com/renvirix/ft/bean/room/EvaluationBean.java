/*
 * Wraps the reply of one evaluation step: code and msg plus a DataBean whose only value,
 * evaluation_id, reads 0 when unset.
 */
package com.renvirix.ft.bean.room;

public class EvaluationBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMsg() { return msg; }

    public static class DataBean {
        private int evaluation_id;

        public int getEvaluation_id() { return evaluation_id; }
    }
}
