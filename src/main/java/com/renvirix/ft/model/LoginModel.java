/*
 * Sends account-related form POSTs (password login, registration, SMS codes, password reset and
 * change, WeChat login, third-party phone binding and user id creation) and passes each result to
 * the caller's HttpCallback as an android.os.Message. Every static method builds a request with
 * OkHttpUtils, always adding the Facility and Number device headers plus its own form fields, then
 * executes it asynchronously with a StringCallback. On failure the message carries the exception
 * text. On success the JSON body is parsed by the shared App.mGson into a bean type chosen per
 * request. Message.what is set to one of the class's int codes, so one callback can tell which
 * request answered.
 */
package com.renvirix.ft.model;

import android.os.Message;
import android.util.Log;

import com.renvirix.ft.App;
import com.renvirix.ft.base.Const;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.CodeBean;
import com.renvirix.ft.bean.LoginBean;
import com.renvirix.ft.bean.RegisterBean;
import com.renvirix.ft.bean.user.CreateUserIdBean;
import com.renvirix.ft.bean.user.WeChatLoginBean;
import com.renvirix.ft.utils.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LoginModel {
    /**
     * Request codes copied into Message.what. Their values are 1, 2, 3, 77, 78, 88, 87 and 96, all
     * distinct within this class. Any handler that switches on them must compare against these
     * fields, so changing a value here changes which branch receives the reply.
     */
    public static int mRegister = 1;
    public static int mGetCODE = 2;
    public static int mUserLogin = 3;
    public static int WeChatlogin = 77;
    public static int ThirdMobile = 78;
    public static int createUserId = 88;
    public static int revisepword = 87;
    public static int resetpwd = 96;

    /**
     * Resets a forgotten password using an SMS code. It sends no token header, unlike createUserId
     * and revisepword. The form carries mobile, code, password and repassword exactly as given;
     * nothing here checks that the two passwords match.
     */
    public static void resetpwd(String mobile, String code, String password, String repassword, final HttpCallback httpCallback) {
        OkHttpUtils
                .post()
                .url(Const.resetpwd)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addParams("mobile", mobile)
                .addParams("code", code)
                .addParams("repassword", repassword)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Inside the anonymous callback, resetpwd resolves to the int field (96),
                        // not to the enclosing method of the same name. obj holds e.getMessage(),
                        // a String that may be null. The error path therefore never delivers a
                        // bean, and handlers must not cast obj to one.
                        Message message = new Message();
                        message.what = resetpwd;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "onResponse: " + response);
                        // The body is parsed into AddCateBean, the same reply type revisepword
                        // uses. If the body is not valid JSON, Gson throws JsonSyntaxException
                        // inside this callback, and onHttpSuccess is never called.
                        AddCateBean createCategoryBean = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = resetpwd;
                        message.obj = createCategoryBean;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /***
     * 获取网易账号
     */
    public static void createUserId(final HttpCallback httpCallback) {
        // Posts with no form fields at all; the user is identified only by the token header.
        // DensityUtil.getToken() is read when the request is built, so a token stored after this
        // call is not used by it.
        OkHttpUtils
                .post()
                .url(Const.createUserId)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = createUserId;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "获取网易账号 " + response);
                        // The reply is parsed into CreateUserIdBean and delivered with what = 88.
                        CreateUserIdBean createCategoryBean = App.mGson.fromJson(response, CreateUserIdBean.class);
                        Message message = new Message();
                        message.what = createUserId;
                        message.obj = createCategoryBean;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 修改密码
     */
    public static void revisepword(String ypword,String password,String repassword,
                                   final HttpCallback httpCallback) {
        // The builder is held in a local and executed in a separate statement. This has the same
        // effect as the single chain used by resetpwd. The token header makes this a call for a
        // logged-in user, which resetpwd is not. ypword, password and repassword are posted
        // unchanged.
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(Const.revisepword)
                .addParams("ypword", ypword)
                .addParams("password", password)
                .addParams("repassword", repassword)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addHeader("token", DensityUtil.getToken())
                ;
        postFormBuilder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = revisepword;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "修改密码 " + response);
                        // Reuses AddCateBean as the reply type, so a handler tells this reply from
                        // resetpwd's only by what (87 vs 96).
                        AddCateBean createCategoryBean = App.mGson.fromJson(response, AddCateBean.class);
                        Message message = new Message();
                        message.what = revisepword;
                        message.obj = createCategoryBean;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 第三方手机号绑定
     */
    public static void ThirdMobile(String mobile, String code, String type, String openid,
                                   String sex, String headimgurl, String nickname, final HttpCallback httpCallback) {
        // Binds a phone number to a third-party identity. The profile fields openid, sex,
        // headimgurl and nickname are resent together with mobile, the SMS code and type. No token
        // header is sent.
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(Const.ThirdMobile)
                .addParams("openid", openid)
                .addParams("sex", sex)
                .addParams("headimgurl", headimgurl)
                .addParams("nickname", nickname)
                .addParams("mobile", mobile)
                .addParams("code", code)
                .addParams("type", type)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                ;
        postFormBuilder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = ThirdMobile;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "第三方手机号绑定: " + response);
                        // Parsed as LoginBean, the same type UserLogin returns. A successful
                        // binding therefore reaches the handler in the same shape as a password
                        // login, only under what = 78 instead of 3.
                        LoginBean createCategoryBean = App.mGson.fromJson(response, LoginBean.class);
                        Message message = new Message();
                        message.what = ThirdMobile;
                        message.obj = createCategoryBean;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * 微信登录
     *
     * @param headimgurl   微信头像
     * @param nickname     昵称
     */
    public static void WeChatlogin(String openid, String sex, String headimgurl,
                                   String nickname, final HttpCallback httpCallback) {
        // Sends only the WeChat profile (openid, sex, headimgurl, nickname), with no phone number
        // and no token.
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(Const.WeChatlogin)
                .addParams("openid", openid)
                .addParams("sex", sex)
                .addParams("headimgurl", headimgurl)
                .addParams("nickname", nickname)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                ;
            postFormBuilder
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Message message = new Message();
                            message.what = WeChatlogin;
                            message.obj = e.getMessage();
                            httpCallback.onHttpError(message);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("**", "微信登录: " + response);
                            // The reply type here is WeChatLoginBean, not LoginBean. A handler
                            // must cast differently for code 77 than for ThirdMobile's 78.
                            WeChatLoginBean createCategoryBean = App.mGson.fromJson(response, WeChatLoginBean.class);
                            Message message = new Message();
                            message.what = WeChatlogin;
                            message.obj = createCategoryBean;
                            httpCallback.onHttpSuccess(message);
                        }
                    });

    }

    /**
     * Registers a new account. Arguments are renamed on the wire: pass is sent as password, rpass
     * as repassword, cateid as cate_id and recommenderPhone as rec_phone.
     */
    public static void getRegister(String mobile, String pass, String rpass, String code, String cateid,
                                   String recommenderPhone, final HttpCallback httpCallback) {
        OkHttpUtils
                .post()
                .url(Const.User_register)
                .addParams("mobile", mobile)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addParams("password", pass)
                .addParams("repassword", rpass)
                .addParams("code", code)
                .addParams("cate_id", cateid)
                .addParams("rec_phone", recommenderPhone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mRegister;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                        // The log call runs after onHttpError has returned, so anything the
                        // handler logs appears before this line. If the handler throws, this line
                        // is skipped.
                        Log.e("**", "onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "onResponse: " + response);
                        // Parsed into RegisterBean under what = 1. This bean type is used by no
                        // other method here.
                        RegisterBean createCategoryBean = App.mGson.fromJson(response, RegisterBean.class);
                        Message message = new Message();
                        message.what = mRegister;
                        message.obj = createCategoryBean;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }


    /**
     * Requests an SMS verification code. The token argument is posted under the key att and sig
     * under sign, next to mobile and type. It is unrelated to the login token header, which this
     * request does not send.
     */
    public static void getSmsCode(String mobile, String type, String token, String sig, final HttpCallback httpCallback) {
        OkHttpUtils
                .post()
                .url(Const.Get_code)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addParams("mobile", mobile)
                .addParams("type", type)
                .addParams("att", token)
                .addParams("sign", sig)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mGetCODE;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "onResponse: " + response);
                        // The reply is parsed into CodeBean and delivered with what = 2.
                        CodeBean createCategoryBean = App.mGson.fromJson(response, CodeBean.class);
                        Message message = new Message();
                        message.what = mGetCODE;
                        message.obj = createCategoryBean;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }

    /**
     * Password login without a token header. The user argument is posted under the key mobile.
     */
    public static void UserLogin(String user, String password, final HttpCallback httpCallback) {
        OkHttpUtils
                .post()
                .url(Const.User_login)
                .addHeader("Facility", "Android")
                .addHeader("Number", App.androidId)
                .addParams("mobile", user)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = mUserLogin;
                        message.obj = e.getMessage();
                        httpCallback.onHttpError(message);
                        // As in getRegister, the log line runs only after the handler returns
                        // normally.
                        Log.e("**", "e: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("**", "onResponse: " + response);
                        // Same reply type as ThirdMobile. The two are told apart by what (3 vs
                        // 78).
                        LoginBean createCategoryBean = App.mGson.fromJson(response, LoginBean.class);
                        Message message = new Message();
                        message.what = mUserLogin;
                        message.obj = createCategoryBean;
                        httpCallback.onHttpSuccess(message);
                    }
                });
    }
}
