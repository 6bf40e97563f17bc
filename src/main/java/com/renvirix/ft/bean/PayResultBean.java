/*
 * Maps an object whose only key, alipay_trade_app_pay_response, wraps msg and out_trade_no; with
 * getters only, each field is filled by reflective mapping and stays null if its key is absent.
 */
package com.renvirix.ft.bean;

/** The result string of an Alipay payment. */
public class PayResultBean {
    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean {
        private String msg;
        private String out_trade_no;

        public String getMsg() {
            return msg;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
