/*
 * Sends payment form POSTs (applying for a payment, checking its status, listing payments) and
 * reports each result to an HttpCallback as an android.os.Message. Every request carries the
 * Facility, Number and token headers and runs asynchronously through OkHttpUtils with a
 * StringCallback. Errors deliver the exception message as obj. Successes deliver the JSON body
 * parsed by App.mGson, with what set to PAY_APPLY, PAY_is_OK or PAY_List. PayApply is the only
 * method whose reply type varies; it is chosen from the last character of eraCode.
 */
package com.renvirix.ft.model;

import android.os.Message;
import android.util.Log;

import com.renvirix.ft.App;
import com.renvirix.ft.base.Const;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.PayApplyWXBean;
import com.renvirix.ft.bean.PayISOKBean;
import com.renvirix.ft.bean.Pay_ApplyBean;
import com.renvirix.ft.bean.user.PayListBean;
import com.renvirix.ft.bean.user.PayYHKBean;
import com.renvirix.ft.bean.user.PayYeBean;
import com.renvirix.ft.utils.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PayModule {
    /**
     * Request codes for Message.what: 22, 23 and 56.
     */
    public static int PAY_APPLY = 22;
    public static int PAY_is_OK = 23;
    public static int PAY_List = 56;

    /**
     * 申请支付，返回结果按 eraCode 的末位解析成不同的实体
     */
    public static void PayApply(String amount, String eraCode, String isType, String orderId, String bend_code,String apptype, final HttpCallback httpCallback) {
        // bend_code is posted as bankid and orderId as orderid. Pay_ISOK sends its order under
        // order_id, so the two endpoints use different keys for the order.
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(Const.User_PAY)
                .addParams("amount", amount)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addParams("eraCode", eraCode)
                .addParams("is_type", isType)
                .addParams("orderid", orderId)
                .addParams("bankid", bend_code)
                .addParams("apptype", apptype)
                .addHeader("token", DensityUtil.getToken());
        postFormBuilder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = PAY_APPLY;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "申请支付: " + response);
                        // The bean type follows eraCode's last character. A code ending in 4 gives
                        // Pay_ApplyBean, 1 gives PayApplyWXBean, 6 gives PayYHKBean, and anything
                        // else gives PayYeBean. For example, eraCode "14" ends in 4, so it is
                        // parsed as Pay_ApplyBean, not PayApplyWXBean. The checks test disjoint
                        // characters, so their order does not matter. A null eraCode would throw
                        // NullPointerException at endsWith. All four branches use what =
                        // PAY_APPLY, so the handler must choose its cast by instanceof or by the
                        // eraCode it passed.
                        if (eraCode.endsWith("4")) {
                            Pay_ApplyBean pay_applyBean = App.mGson.fromJson(response, Pay_ApplyBean.class);
                            Message message = new Message();
                            message.what = PAY_APPLY;
                            message.obj = pay_applyBean;
                            httpCallback.onHttpSuccess(message);
                        } else if (eraCode.endsWith("1")) {
                            PayApplyWXBean pay_applyBean = App.mGson.fromJson(response, PayApplyWXBean.class);
                            Message message = new Message();
                            message.what = PAY_APPLY;
                            message.obj = pay_applyBean;
                            httpCallback.onHttpSuccess(message);
                        } else if (eraCode.endsWith("6")) {
                            PayYHKBean pay_applyBean = App.mGson.fromJson(response, PayYHKBean.class);
                            Message message = new Message();
                            message.what = PAY_APPLY;
                            message.obj = pay_applyBean;
                            httpCallback.onHttpSuccess(message);
                        }else {
                            //余额支付
                            PayYeBean pay_applyBean = App.mGson.fromJson(response, PayYeBean.class);
                            Message message = new Message();
                            message.what = PAY_APPLY;
                            message.obj = pay_applyBean;
                            httpCallback.onHttpSuccess(message);
                        }

                    }
                });
    }



    /**
     * Queries payment status. eraCode and is_type are posted, but unlike PayApply the reply is
     * parsed as PayISOKBean whatever eraCode is.
     */
    public static void Pay_ISOK(String bizOrderNo, String eraCode, String isType, String order_id,final HttpCallback httpCallback){
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(Const.User_PAY_order)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addParams("bizOrderNo", bizOrderNo)
                .addParams("eraCode", eraCode)
                .addParams("is_type", isType)
                .addParams("order_id", order_id)
                .addHeader("token", DensityUtil.getToken())
                ;
        postFormBuilder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = PAY_is_OK;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "查看支付状态: " + response);
                        // Parsed with what = 23. A malformed body makes Gson throw here, and the
                        // handler then receives nothing.
                        PayISOKBean pay_applyBean = App.mGson.fromJson(response, PayISOKBean.class);
                        Message message = new Message();
                        message.what = PAY_is_OK;
                        message.obj = pay_applyBean;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }



    /**
     * Fetches the payment list; the sort argument is passed through as the sort field without any
     * checking.
     */
    public static void Pay_List(String sort,final HttpCallback httpCallback){
        OkHttpUtils
                .post()
                .url(Const.PayList)
                .addParams("sort", sort)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = PAY_List;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "支付列表: " + response);
                        // The reply is parsed into PayListBean and delivered with what = 56.
                        PayListBean pay_applyBean = App.mGson.fromJson(response, PayListBean.class);
                        Message message = new Message();
                        message.what = PAY_List;
                        message.obj = pay_applyBean;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

}
